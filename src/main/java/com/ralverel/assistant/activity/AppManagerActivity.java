/*
 * Lists the apps installed on the device in a two-column grid and lets the user act on one: launch
 * it, uninstall it, open its settings page, copy its APK to shared storage, share a cached copy of
 * the APK, or copy its package name. Loading runs on a background thread started from
 * initActivity, and loadApps fills the user and system lists, sorts them by label and hands off to
 * refreshAdapter on the main thread. Each list has a live field and an Old field: search puts a
 * filtered copy in the live field, while the toggle menu item puts the full Old list back. The
 * title text of that toggle item is the only record of which list is showing, and the search and
 * sort handlers read it to pick a list. checked shows the per-app action dialog, and its confirm
 * button leads to handleActionChoice.
 */
package com.ralverel.assistant.activity;

import app.callbacks.DialogDispatcher;
import app.callbacks.RefreshListener;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.FileProvider;
import androidx.profileinstaller.DeferredTask;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.assistant.R;
import com.ralverel.assistant.adapter.AppManagerAdapter;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivityAppManagerBinding;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import androidx.core.view.inputmethod.MultiListener;
import appinfo.AppInfo;
import appinfo.AppLoader;
import appinfo.ApkSizeComparator;
import appinfo.NameComparator;
import appinfo.NameDescComparator;
import appinfo.SizeComparator;
import appinfo.SystemNameComparator;
import appinfo.SystemNameDescComparator;
import appinfo.SystemSizeComparator;
import appinfo.SystemSizeDescComparator;

import app.util.AppUtils;

public class AppManagerActivity extends BaseActivity<ActivityAppManagerBinding> {
	/**
	 * Press counters for the two sort menu items. Each press reads the parity and then increments,
	 * so starting at 1 the first press takes the odd branch and the second press, at 2, takes the
	 * even branch.
	 */
	private int sortByName = 1;
	private int sortByAPKSize = 1;
	private AppManagerAdapter apkAdapter;
	/**
	 * Live lists that the adapter and the sort handlers use. During a search they hold a filtered
	 * copy, while the Old fields keep the full lists.
	 */
	private ArrayList<AppInfo> systemAppInfos;
	private ArrayList<AppInfo> userAppInfos;
	/**
	 * After loadApps each Old field is the same list object as its live field, so sorting either
	 * one sorts both until a search swaps in a copy.
	 */
	private ArrayList<AppInfo> systemAppInfosOld;
	private ArrayList<AppInfo> userAppInfosOld;
	/**
	 * Toggle item whose title text records whether user or system apps are showing.
	 */
	private MenuItem firstMenuItem;
	private MenuItem searchItem;
	private SearchView mSearchView;
	
	private void handleActionChoice(AppInfo item, DialogInterface dialog, int which) {
		// The radio choice is read here instead of which, because which is the button id. The
		// dialog preselects index 3, so confirming without a change exports the APK. Indices
		// follow the items array in checked.
		int position = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
		//未选中任何项时为-1
		if (position != -1) {
			if (position == 0) {
				// A null launch intent means the package has no launchable activity, so a toast
				// shows instead.
				if (getPackageManager().getLaunchIntentForPackage(item.packageName) != null) {
					startActivity(getPackageManager().getLaunchIntentForPackage(item.packageName));
				} else {
					Toast.makeText(context, "打开失败", Toast.LENGTH_SHORT).show();
				}
			}
			if (position == 1) {
				// ACTION_DELETE with a package: URI asks the system to uninstall the app, and the
				// system shows its own confirmation.
				Uri packageUri = Uri.parse("package:" + item.packageName);
				Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
				startActivity(uninstallIntent);
			}
			if (position == 2) {
				String packName = item.packageName;
				// Opens the system settings page for the package. The URI uses the package scheme
				// with the package name as its scheme-specific part.
				Intent intent = new Intent();
				intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				intent.setData(Uri.fromParts("package", packName, null));
				startActivity(intent);
			}
			if (position == 3) {
				// The copy runs off the main thread. exportApk dismisses the loading dialog shown
				// here when it ends, on success or failure.
				AppUtils.showLoading(context);
				new Thread(() -> exportApk(item)).start();
			}
			if (position == 4) {
				new Thread(new Runnable() {
						@Override
						public final void run() {
							try {
								// Copies the installed APK at sourceDir into the app's external
								// cache directory as label_versionName.apk, replacing any earlier
								// copy with that name, then offers it through a share chooser.
								File file=new File(item.applicationInfo.sourceDir);
								BufferedInputStream in=new BufferedInputStream(new FileInputStream(file));
								BufferedOutputStream out=new BufferedOutputStream(new FileOutputStream(new File(getExternalCacheDir(),item.label+"_"+item.versionName+".apk")));
								byte[] bs=new byte[1024];
								int len=0;
								// read returns -1 at the end of the stream, which ends the loop,
								// and each pass writes only the len bytes just read.
								while((len=in.read(bs))>0){
									out.write(bs,0,len);		
								}
								out.close();
								in.close();
								Uri imageUri;
								if (Build.VERSION.SDK_INT >= 24) {
									imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(getExternalCacheDir(),item.label+"_"+item.versionName+".apk"));
								} else {
									imageUri = Uri.fromFile(new File(getExternalCacheDir(),item.label+"_"+item.versionName+".apk"));
								}
								Intent intent_img = new Intent(Intent.ACTION_SEND);
								intent_img.putExtra(Intent.EXTRA_STREAM, imageUri);
								intent_img.setType("application/vnd.android.package-archive");
								// The read grant lets the receiving app open the content URI.
								intent_img.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								intent_img.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
								startActivity(Intent.createChooser(intent_img, "分享文件"));
							}catch(IOException e){
								e.printStackTrace();
							}
						}
					}).start();
			}
			if (position == 5) {
				String text = item.packageName;
				// Puts the package name on the clipboard as plain text labeled clipboard,
				// replacing whatever the clipboard held.
				ClipboardManager cm = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);  
				ClipData mClipData = ClipData.newPlainText("clipboard", text);       
				cm.setPrimaryClip(mClipData);  
				Toast.makeText(context,"复制成功",Toast.LENGTH_SHORT).show();
			}
		}
	}

	private void exportApk(AppInfo item) {
		try {
			// The target directory is the external storage root, then the app name string, then a
			// fixed subfolder. mkdirs creates any missing parent directories.
			String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name) + "/软件/";
			if (!(new File(path).exists())) { 
				new File(path).mkdirs(); 
			}
			long start = System.currentTimeMillis();
			File fi = new File(item.applicationInfo.sourceDir);
			BufferedInputStream bis = new BufferedInputStream(new FileInputStream(fi));
			// The file name is label_versionName.apk, so exporting the same version again
			// overwrites the earlier file.
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(path + item.label+"_"+item.versionName+".apk"));

			byte[] by = new byte[1024];
			int len=0;
			while ((len = bis.read(by)) > 0) {
				bos.write(by,0,len);
			}
			bos.close();
			bis.close();

			long end = System.currentTimeMillis();
			long time = end - start;
			long size = fi.length();
			// UI work goes back to the main thread, because this method runs on the thread started
			// from handleActionChoice.
			runOnUiThread(() -> showSaveSnackbar(path, item));
        } catch (IOException e) {
            e.printStackTrace();
            runOnUiThread(() -> Toast.makeText(context, "导出失败", Toast.LENGTH_SHORT).show());
        }
		// This line is reached after both the success path and the failure path, so the loading
		// dialog closes either way.
		AppUtils.loadingDialog.dismiss();
	}
	private void showSaveSnackbar(String path, AppInfo item) {
		// The shown path is the save path passed through AppUtils.replace with the storage
		// root, then the file name.
		Snackbar snackbar = Snackbar.make(binding.getRoot(), "保存成功:\n" +
										  AppUtils.replace(path, Environment.getExternalStorageDirectory().getAbsolutePath(), "") + item.label+"_"+item.versionName+".apk", Snackbar.LENGTH_LONG);
		// The listener itself does nothing. A Snackbar dismisses itself when its action is
		// clicked, so the button just closes it.
		snackbar.setAction("确定", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		snackbar.show();
	}
	// MultiListener case 4: an item of a search result
	public static void onSearchItemLongClick(AppManagerActivity activity, View view, AppInfo item, int position) {
		// Static forwarder, so a listener that holds only the activity can reach the private
		// checked method.
		activity.checked(item, position);
	}

	/** A long tap on a row of the first list (RefreshListener kind 5): the row's action dialog, as a tap. */
	public static void onInitItemLongClick(AppManagerActivity activity, View view, AppInfo item, int position) {
		activity.checked(item, position);
	}

	/** A tap on a row of a system-app list (DialogDispatcher kind 2): the row's action dialog. */
	public static void onAppItemClick(AppManagerActivity activity, AppInfo item, int position) {
		activity.checked(item, position);
	}

	private void checked(@NonNull AppInfo item, int position) {
		// The order of these labels fixes the indices 0 through 5 that handleActionChoice tests.
		String[] items={"打开软件","卸载软件","应用详情","提取APK","分享软件","复制包名"};
		// Builds a single-choice list with index 3 preselected and no click listener, so picking
		// an entry only moves the radio. Nothing happens until the confirm button is pressed, and
		// its handler reads the checked index.
		AlertDialog alertDialog = new MaterialAlertDialogBuilder(context)
			.setPositiveButton("确定", (dialog, which) -> handleActionChoice(item, dialog, which))
			.setNegativeButton("取消", null)
			.setSingleChoiceItems(items, 3, null)
			.create();
		alertDialog.setTitle(item.label);
		alertDialog.show();
	}
	
	@Override
	public void initActivity(Bundle savedInstanceState) {
		// Makes the system bars transparent and pads the toolbar below the status bar. The
		// status-bar font and navigation icons are dark unless uiMode equals 33.
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.transparentBar();
		immersionBar.titleBar(binding.toolbar);
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle("软件管理");
		binding.ctl.setSubtitle("管理手机上已安装的应用");
		binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
		AppUtils.addItemSpacing(binding.rv, 10);
		// The very large view cache keeps rows that scroll off screen bound, so they are not
		// rebound when they come back.
		binding.rv.setItemViewCacheSize(9999);
		// The loading dialog is shown before the worker thread starts. refreshAdapter dismisses
		// this same dialog once the lists are ready.
		Runnable loadRunnable = new DeferredTask(3, this);
		AppUtils.showLoading(context);
		new Thread(loadRunnable).start();
	}
	public static void loadApps(AppManagerActivity activity) {
		// The loader posts its UI step with runOnUiThread, so it is meant to run off the main
		// thread.
		activity.loadApps();
	}

	private void loadApps() {
		// Kind 1 fills the user fields and kind 2 fills the system fields.
		userAppInfos = AppLoader.loadAppInfos(1, context);
		systemAppInfos = AppLoader.loadAppInfos(2, context);

		// The Old fields alias the live lists rather than copying them, so sorting userAppInfosOld
		// below also orders userAppInfos.
		userAppInfosOld = userAppInfos;
		systemAppInfosOld = systemAppInfos;
        // Both lists are ordered by label with a Collator for Locale.CHINA, which ranks labels by
        // that locale's collation rules rather than by raw char values.
        Collections.sort(userAppInfosOld, (l, r) -> Collator.getInstance(Locale.CHINA).compare(l.label, r.label));
		Collections.sort(systemAppInfos, (l, r) -> Collator.getInstance(Locale.CHINA).compare(l.label, r.label));
		// Views may only change on the main thread, hence the hand-off.
		runOnUiThread(() -> refreshAdapter());
	}

	private void refreshAdapter() {
		AppUtils.loadingDialog.dismiss();
		TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
		// The first adapter shows the user list. It is the only adapter in this class that also
		// gets a long-click listener; the adapters built later set only a tap listener.
		apkAdapter = new AppManagerAdapter(userAppInfos);
		apkAdapter.setOnItemClickListener((view, position, appInfo) -> checked(appInfo, position));
		apkAdapter.setOnItemLongClickListener(new RefreshListener(5, this));
		binding.rv.setAdapter(apkAdapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.app_manager, menu);
		firstMenuItem = menu.findItem(R.id.menu_action_show_system);//系统应用
		searchItem = menu.findItem(R.id.action_search);
		mSearchView = (SearchView) searchItem.getActionView();
		mSearchView.setQueryHint("输入关键字");
		mSearchView.setIconified(true);
		// Caps the expanded search field at 180 dp, converted to pixels.
		mSearchView.setMaxWidth(AppUtils.dpToPx(context, 180));
		//加监听
		mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public final boolean onQueryTextChange(String newText) {
				try{
					// The toggle title decides which list is filtered. The title that the toggle
					// sets while user apps are showing selects the user branch, and any other
					// title selects the system branch.
					if (String.valueOf(firstMenuItem.getTitle()).equals("显示系统应用")) {
						//过滤用户应用
						if (!TextUtils.isEmpty(newText)) {
							// Each query starts again from the full Old list, so typing or
							// deleting characters never filters an already filtered result.
							// Matching is a case-insensitive substring test on the label: for
							// example, the query "CaL" keeps the label "Calculator".
							userAppInfos = userAppInfosOld;
							List<AppInfo> userTempList = new ArrayList<AppInfo>();
							long time=System.currentTimeMillis();
							for (int i = 0; i < userAppInfos.size(); i++) {
								AppInfo pi = userAppInfos.get(i);
								if (pi.label.toLowerCase().contains(newText.toLowerCase())) { 
									userTempList.add(pi);
								}
							}
							long time1=System.currentTimeMillis();
							// The live field now holds the filtered copy while the Old field stays
							// untouched, so clearing the query or toggling brings the full list
							// back.
							userAppInfos = (ArrayList)userTempList;
							apkAdapter = new AppManagerAdapter(userAppInfos);
							// Rows in a search result get a MultiListener of kind 4 instead of the
							// checked lambda used for full lists.
							apkAdapter.setOnItemClickListener(new MultiListener(4, AppManagerActivity.this));
							TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
							binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
							binding.rv.setAdapter(apkAdapter);
						} else {
							// An empty query restores the full list with the plain tap-to-dialog
							// listener.
							userAppInfos = userAppInfosOld;
							apkAdapter = new AppManagerAdapter(userAppInfos);
							apkAdapter.setOnItemClickListener((view, position, appInfo) -> checked(appInfo, position));
							TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
							binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
							binding.rv.setAdapter(apkAdapter);
						}
					} else {
						//过滤系统应用
						if (!TextUtils.isEmpty(newText)) {
							systemAppInfos = systemAppInfosOld;
							List<AppInfo> sysTempList = new ArrayList<AppInfo>();

							for (int i = 0; i < systemAppInfos.size(); i++) {
								AppInfo pi = systemAppInfos.get(i);
								if (pi.label.toLowerCase().contains(newText.toLowerCase())) {
									sysTempList.add(pi);
								}
							}
							systemAppInfos = (ArrayList)sysTempList;
							apkAdapter = new AppManagerAdapter(systemAppInfos);
							apkAdapter.setOnItemClickListener(new MultiListener(4, AppManagerActivity.this));
							TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
							binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
							binding.rv.setAdapter(apkAdapter);
						} else {
							//恢复所有系统应用
							systemAppInfos = systemAppInfosOld;
							apkAdapter = new AppManagerAdapter(systemAppInfos);
							apkAdapter.setOnItemClickListener((view, position, appInfo) -> checked(appInfo, position));
							TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
							binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
							binding.rv.setAdapter(apkAdapter);
						}
					}
				}catch(Exception e){
					// Any exception while filtering is logged, and the query is still reported as
					// handled.
					e.printStackTrace();
					return true;
				}
				return true;
			}

			@Override
			public final boolean onQueryTextSubmit(String txt) {
				// Filtering already happens on every text change, so submitting does nothing more.
				// Returning true marks the submit as handled, so the SearchView takes no default
				// action.
				return true;
			}
		});
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.menu_action_show_system) {
			if (String.valueOf(item.getTitle()).equals("显示系统应用")) {
				// Switching to system apps always shows the full system list, dropping any search
				// filter. Its rows route taps through a DialogDispatcher of kind 2.
				systemAppInfos = systemAppInfosOld;
				apkAdapter = new AppManagerAdapter(systemAppInfos);
				apkAdapter.setOnItemClickListener(new DialogDispatcher(2, new AppManagerItemClickTarget(this)));
				TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
				binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
				binding.rv.setAdapter(apkAdapter);
				// The search and sort handlers compare against this new title to know that system
				// apps are showing.
				item.setTitle("显示用户应用");
			} else {
				// Switching back restores the full user list with the tap-to-dialog listener.
				userAppInfos = userAppInfosOld;
				apkAdapter = new AppManagerAdapter(userAppInfos);
				apkAdapter.setOnItemClickListener((view, position, appInfo) -> checked(appInfo, position));
				TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
				binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
				binding.rv.setAdapter(apkAdapter);
				item.setTitle("显示系统应用");
			}
		}
		if (id == R.id.menu_action_sort_by_name) {
			// Both live lists are sorted on every press, not just the one on screen.
			if ((sortByName % 2 == 0)) {
				// Sorting acts on whatever lists the live fields point at; when a search filter is
				// active only the filtered copy is reordered, and the code below then shows the
				// filtered copy, as sorting by size does.
				Collections.sort(userAppInfos, new NameComparator());
				Collections.sort(systemAppInfos, new SystemNameComparator());
			} else {
				Collections.sort(userAppInfos, new NameDescComparator());
				Collections.sort(systemAppInfos, new SystemNameDescComparator());
			}
			sortByName++;
			// The toggle title picks which sorted list to show. Every sort resets the tap listener
			// to the checked lambda, including on a filtered result.
			if (firstMenuItem.getTitle().toString().equals("显示系统应用")) {
				apkAdapter = new AppManagerAdapter(userAppInfos);
			} else if (firstMenuItem.getTitle().toString().equals("显示用户应用")) {
				apkAdapter = new AppManagerAdapter(systemAppInfos);
			}
			apkAdapter.setOnItemClickListener((view, position, appInfo) -> checked(appInfo, position));
			TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
			binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
			binding.rv.setAdapter(apkAdapter);
		}
		if (id == R.id.menu_action_sort_by_size) {
			// Parity works as it does for names: the first press, at 1, uses ApkSizeComparator and
			// SystemSizeDescComparator, and the next press uses SizeComparator and
			// SystemSizeComparator.
			if ((sortByAPKSize % 2 == 0)) {
				Collections.sort(userAppInfos, new SizeComparator());
				Collections.sort(systemAppInfos, new SystemSizeComparator());
			} else {
				Collections.sort(userAppInfos, new ApkSizeComparator());
				Collections.sort(systemAppInfos, new SystemSizeDescComparator());
			}
			sortByAPKSize++;
			if (firstMenuItem.getTitle().toString().equals("显示系统应用")) {
				apkAdapter = new AppManagerAdapter(userAppInfos);
			} else if (firstMenuItem.getTitle().toString().equals("显示用户应用")) {
				apkAdapter = new AppManagerAdapter(systemAppInfos);
			}
			apkAdapter.setOnItemClickListener((view, position, appInfo) -> checked(appInfo, position));
			TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
			binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
			binding.rv.setAdapter(apkAdapter);
		}
		// Every item, handled here or not, is also passed on to the superclass.
		return super.onOptionsItemSelected(item);
	}
}
