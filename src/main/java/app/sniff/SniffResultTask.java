/*
 * Files one sniffed resource into the image, video or audio list by checking whether its type
 * string, parts[0], contains one of those words. The new entry holds the url and size, parts[1].
 * The matching tab's badge then shows the list's new size, and the matching activity fragment
 * receives the entry. Any failure is printed and ends the run.
 */
package app.sniff;

import android.text.TextUtils;

import com.google.android.material.tabs.TabLayout;
import com.ralverel.assistant.SniffActivity;
import com.ralverel.assistant.fragment.SniffWebFragment;
import com.ralverel.assistant.fragment.SniffBodyReader;
import com.ralverel.assistant.fragment.SniffWebViewClient;

import java.util.HashMap;
import java.util.Objects;

import com.google.android.material.badge.BadgeDrawable;

public final class SniffResultTask implements Runnable {

	public final SniffBodyReader holder;
	public final String[] parts;
	public final String url;

	public SniffResultTask(SniffBodyReader holder, String[] parts, String url) {
		this.holder = holder;
		this.parts = parts;
		this.url = url;
	}

	@Override
	public final void run() {
		String[] parts = this.parts;
		SniffBodyReader data = this.holder;
		boolean isImage;
		try {
			// A null or empty type string drops the result, and a null or empty parts array throws
			// and is caught below, also ending the run.
			if (TextUtils.isEmpty(parts[0])) {
				return;
			}

			// Image is tested first, so a type containing both "image" and "video" is filed as an
			// image; for example, "image/png" takes the image branch.
			isImage = parts[0].contains("image");
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		String url = this.url;

		SniffWebViewClient outer = data.webViewClient;
		try {
			if (isImage) {
				// Image entries hold only the url and size, while video and audio entries also
				// store the full type string under a third key.
				HashMap<String, Object> imageMap = new HashMap<>();
				imageMap.put("链接", url);
				imageMap.put("大小", parts[1]);
				SniffWebFragment fragment = outer.fragment;
				SniffWebFragment.getImageList(fragment).add(imageMap);
				SniffActivity activity = ((SniffActivity) fragment.requireActivity());
				// The image badge is on tab 1; video uses tab 2 and audio tab 3.
				TabLayout.Tab tab = activity.getBinding().tab.getTabAt(1);
				// A missing tab throws here and the outer handler catches it, so the entry stays
				// in the list but the badge and the image fragment are not updated.
				Objects.requireNonNull(tab);
				BadgeDrawable drawable = tab.getOrCreateBadge();
				drawable.setVisible(true);
				// The count is cleared and then set to the list size after the add, e.g. 3 once
				// the third image has been recorded.
				drawable.clearNumber();
				drawable.setNumber(SniffWebFragment.getImageList(fragment).size());
				SniffActivity activity2 = ((SniffActivity) fragment.requireActivity());
				activity2.sniffImageFragment.addEntry(imageMap);
			} else if (parts[0].contains("video")) {
				HashMap<String, Object> videoMap = new HashMap<>();
				videoMap.put("链接", url);
				videoMap.put("类型", parts[0]);
				videoMap.put("大小", parts[1]);
				SniffWebFragment fragment = outer.fragment;
				SniffWebFragment.getVideoList(fragment).add(videoMap);
				SniffActivity activity = ((SniffActivity) fragment.requireActivity());
				TabLayout.Tab tab = activity.getBinding().tab.getTabAt(2);
				Objects.requireNonNull(tab);
				BadgeDrawable drawable = tab.getOrCreateBadge();
				drawable.setVisible(true);
				drawable.clearNumber();
				drawable.setNumber(SniffWebFragment.getVideoList(fragment).size());
				SniffActivity activity2 = ((SniffActivity) fragment.requireActivity());
				activity2.sniffVideoFragment.addEntry(videoMap);
			} else if (parts[0].contains("audio")) {
				HashMap<String, Object> audioMap = new HashMap<>();
				audioMap.put("链接", url);
				audioMap.put("类型", parts[0]);
				audioMap.put("大小", parts[1]);
				SniffWebFragment fragment = outer.fragment;
				SniffWebFragment.getAudioList(fragment).add(audioMap);
				SniffActivity activity = ((SniffActivity) fragment.requireActivity());
				TabLayout.Tab tab = activity.getBinding().tab.getTabAt(3);
				Objects.requireNonNull(tab);
				BadgeDrawable drawable = tab.getOrCreateBadge();
				drawable.setVisible(true);
				drawable.clearNumber();
				drawable.setNumber(SniffWebFragment.getAudioList(fragment).size());
				SniffActivity activity2 = ((SniffActivity) fragment.requireActivity());
				activity2.sniffAudioFragment.addEntry(audioMap);
			}
		} catch (Exception e) {
			// Steps already done in the branch, such as the list add, are not rolled back.
			e.printStackTrace();
		}
	}

}
