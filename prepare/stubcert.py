#!/usr/bin/env python3
"""Makes the stand-in server's certificate: target/stubs.p12 (its key, one SAN per host name in the
stubs hosts file) and target/stubs-trust.p12 (the trust store the app's JVM is given).

usage: stubcert.py TARGET_DIR HOSTS_FILE
"""
import os, subprocess, sys

target, hosts_file = sys.argv[1], sys.argv[2]
hosts = [line.split()[1] for line in open(hosts_file) if line.strip() and not line.startswith("#")]
key, trust, cert = (os.path.join(target, n) for n in ("stubs.p12", "stubs-trust.p12", "stubs.cer"))
for path in (key, trust, cert):
    if os.path.exists(path):
        os.remove(path)
common = ["-storetype", "PKCS12", "-storepass", "changeit"]
subprocess.run(["keytool", "-genkeypair", "-alias", "stubs", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=stubs", "-ext", "SAN=" + ",".join("dns:" + h for h in hosts), "-keystore", key] + common, check=True)
subprocess.run(["keytool", "-exportcert", "-alias", "stubs", "-rfc", "-file", cert, "-keystore", key] + common, check=True)
subprocess.run(["keytool", "-importcert", "-noprompt", "-alias", "stubs", "-file", cert, "-keystore", trust] + common, check=True)
