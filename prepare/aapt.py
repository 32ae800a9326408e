#!/usr/bin/env python3
"""Unpacks the Android libraries that prepare/pom.xml copied, merges their classes into libs.jar and
compiles the app's resources with the libraries' ones through Debian's aapt (framework API 29).

usage: aapt.py TARGET_DIR MAIN_DIR   (MAIN_DIR holds AndroidManifest.xml, res/ and assets/;
                                      ../../stubs/res beside it, if present, is added)

aapt 29 cannot read some newer library resources; each library res/ copy gets these fix-ups:
<macro> values inlined at their @macro/ uses; *-v31.. folders dropped; <id name> written as
<item type="id">; format= dropped on android: attrs in styleables; "@id/ made "@+id/ in layouts;
percent dimens made fractions; android: attrs that API 29 lacks (lStar) left out, in styleables
taken by the plain attr of the same name, whose R.styleable index also serves the android_ name.
"""
import io, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def framework_attrs():
    """The attribute names that the framework API 29 defines."""
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)", dump))


def fix_res(src, dst, newer):
    macros = {}
    for root, _, files in os.walk(src):
        for f in files:
            if f.endswith(".xml"):
                text = open(os.path.join(root, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2)
    dropped = set()
    for root, dirs, files in os.walk(src):
        rel = os.path.relpath(root, src)
        if re.search(r"-v3\d", rel):
            continue
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for f in files:
            path = os.path.join(root, f)
            out = os.path.join(dst, rel, f)
            if not f.endswith(".xml"):
                shutil.copyfile(path, out)
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<dimen name="([^"]+)">(\d+)%</dimen>',
                          r'<item type="dimen" format="fraction" name="\1">\2%</item>', text)
            if rel.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')

            def styleable(m):
                body = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", m.group(0))
                body = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", body)
                for a in newer:
                    if '"android:%s"' % a in body:
                        dropped.add((re.search(r'name="([^"]+)"', body).group(1), a))
                        plain = '<attr name="%s"' % a
                        body = re.sub(r'\s*<attr name="android:%s"\s*/>' % a, "" if plain in body else "\n" + plain + "/>", body)
                return body
            text = re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", styleable, text, flags=re.S)
            for a in newer:
                text = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % a, "", text)
                text = re.sub(r'\s+android:%s="[^"]*"' % a, "", text)
            open(out, "w", encoding="utf-8").write(text)
    return dropped


def merge(jars, path):
    """One jar of the classes of all jars; the first copy of an entry wins."""
    seen = set()
    with zipfile.ZipFile(path, "w", zipfile.ZIP_DEFLATED) as merged:
        for jar in jars:
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry in seen or entry.endswith("/") or re.match(r"META-INF/.*\.(SF|RSA|DSA)$", entry):
                        continue
                    seen.add(entry)
                    merged.writestr(entry, z.read(entry))


def main():
    target, main_dir = sys.argv[1], sys.argv[2]
    libs = os.path.join(target, "libs")
    aars = os.path.join(target, "aars")
    jars, res_dirs, packages, dropped = [], [], [], set()
    known = framework_attrs()
    for name in sorted(os.listdir(libs)):
        path = os.path.join(libs, name)
        if name.endswith(".jar"):
            jars.append(path)
            continue
        out = os.path.join(aars, name[:-4])
        shutil.rmtree(out, ignore_errors=True)
        zipfile.ZipFile(path).extractall(out)
        for root, _, files in os.walk(out):
            jars += [os.path.join(root, f) for f in files if f.endswith(".jar")]
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if os.path.isdir(os.path.join(out, "res")) and os.listdir(os.path.join(out, "res")):
            fixed = os.path.join(target, "libres", name[:-4])
            shutil.rmtree(fixed, ignore_errors=True)
            used = set()
            for root, _, files in os.walk(os.path.join(out, "res")):
                for f in files:
                    if f.endswith(".xml"):
                        used |= set(re.findall(r"android:(\w+)", open(os.path.join(root, f), encoding="utf-8").read()))
            dropped |= fix_res(os.path.join(out, "res"), fixed, {a for a in used - known if a[0].islower()})
            res_dirs.append(fixed)
        if os.path.exists(os.path.join(out, "R.txt")) and os.path.getsize(os.path.join(out, "R.txt")):
            packages.append(package)

    merge(jars, os.path.join(target, "libs.jar"))
    test_jars = []
    for name in sorted(os.listdir(os.path.join(target, "test-libs"))):
        with zipfile.ZipFile(os.path.join(target, "test-libs", name)) as aar:
            test_jars.append(io.BytesIO(aar.read("classes.jar")))
    merge(test_jars, os.path.join(target, "test-libs.jar"))

    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(main_dir, "AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(main_dir, "res")]
    stub_res = os.path.join(main_dir, "..", "..", "stubs", "res")
    if os.path.isdir(stub_res):
        cmd += ["-S", stub_res]  # the stand-in libraries' resources (the keyboard's tones)
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(os.path.join(main_dir, "assets")):
        cmd += ["-A", os.path.join(main_dir, "assets")]
    cmd += ["--extra-packages", ":".join(sorted(set(packages))), "-J", gen,
            "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(cmd, check=True)

    for root, _, files in os.walk(gen):
        for f in files:
            path = os.path.join(root, f)
            text = open(path, encoding="utf-8").read()
            for styleable, attr in dropped:
                plain = "%s_%s" % (styleable, attr)
                if re.search(r"\b%s\b" % plain, text) and ("%s_android_%s" % (styleable, attr)) not in text:
                    text = re.sub(r"(public static (final )?int %s\s*=\s*(\d+);)" % plain,
                                  r"\1\n        public static \2int %s_android_%s = \3;" % (styleable, attr), text)
            open(path, "w", encoding="utf-8").write(text)

    config = os.path.join(target, "robolectric", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as out:
        out.write("android_merged_manifest=%s\n" % os.path.abspath(os.path.join(main_dir, "AndroidManifest.xml")))
        out.write("android_merged_assets=%s\n" % os.path.abspath(os.path.join(main_dir, "assets")))
        out.write("android_resource_apk=%s\n" % os.path.abspath(os.path.join(target, "resources.ap_")))
        out.write("android_custom_package=com.ralverel.assistant\n")


if __name__ == "__main__":
    main()
