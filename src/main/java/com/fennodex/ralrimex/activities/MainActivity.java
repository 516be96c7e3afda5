/*
 * Runs the app's home screen: a two-column grid of menu tiles whose clicks are matched by their
 * label text and routed to other screens, store pages, a share sheet, an image crop flow or a
 * remote name sync. The pendingScreen and pendingMenuAction fields carry the user's choice across
 * asynchronous steps, so the interstitial ad callback, the storage permission result and the image
 * picker result can finish what the click began. The Names tile checks a stored sync timestamp and
 * either opens gender selection straight away or downloads religions and names into the local
 * database first. In parallel, the Play in-app update API is queried on create when a network is
 * available and again on each resume to resume or complete an update.
 */
package com.fennodex.ralrimex.activities;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.ActivityMainBinding;

import app.babyname.support.ApiRequester;
import app.babyname.support.AppUtils;
import app.babyname.support.DatabaseManager;
import app.babyname.support.PrefsManager;
import app.babyname.support.RecyclerItemClickListener;
import app.babyname.support.ResponseListener;

import ralrimex.adapter.MenuAdapter;

import com.fennodex.ralrimex.R;
import com.fennodex.ralrimex.model.MenuModel;
import com.fennodex.ralrimex.model.NameModel;
import com.fennodex.ralrimex.model.ReligionModel;

import com.yalantis.ucrop.UCrop;

import com.android.volley.Request;

import listeners.AdListener;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AdListener so it can be passed to loadInterstitialAd and receive onAdStatusChanged,
 * which drives the ad-gated navigation below.
 */
public class MainActivity extends BaseActivity implements AdListener {

    /**
     * Created in onCreate; syncNames writes religion and name rows through it and reads the
     * current name count from it.
     */
    private DatabaseManager databaseManager;
    private ActivityMainBinding binding;
    /**
     * Stays null until checkAppUpdate runs, which needs a network on create and API 21 or above,
     * so checkAppUpdateStalled must null-check it before use.
     */
    private AppUpdateManager appUpdateManager;
    /**
     * Passed to startUpdateFlowForResult and matched in onActivityResult to tell the update flow's
     * result apart from the crop result.
     */
    private final int updateRequestCode = 238;
    /**
     * Used only for the READ_EXTERNAL_STORAGE request below API 33, so onRequestPermissionsResult
     * knows which permission to re-check.
     */
    private final int storagePermissionRequestCode = 214;
    /**
     * Used only for the READ_MEDIA_IMAGES request on API 33 and above.
     */
    private final int mediaPermissionRequestCode = 1234;

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED; the granted flag ends up in preferences via
     * onNotificationPermissionResult.
     */
    private final ActivityResultLauncher<String> notificationPermissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    isGranted -> onNotificationPermissionResult(isGranted)
            );

    // Result launcher for image picker
    ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onImagePicked(result)
    );

    /**
     * Both are refreshed from preferences on every Names click; an empty lastSyncTime means names
     * have never been synced on this install.
     */
    private String lastSyncTime = "", newNameAdded="";
    /**
     * Holds "photo-frame" or "my-creation" while storage permission is checked, and is read by
     * performPendingMenuAction once access is available; it is not cleared afterwards, so it keeps
     * the last choice.
     */
    private String pendingMenuAction = ""; // To track action after permission check
    private boolean isSyncing = false;
    /**
     * Mirrors the isAdReady flag from onAdStatusChanged and decides whether Favourite and My
     * Creation show an ad first or open directly.
     */
    private boolean adReady = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        refreshDelegate();

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setupToolbar(toolbar, getString(R.string.app_name));
        setToolbarNavigationIcon(toolbar, R.drawable.ic_close_white);
        // Passing this as the listener routes readiness and close events back to
        // onAdStatusChanged.
        loadInterstitialAd(this);
        databaseManager = new DatabaseManager(this);

        // Two columns, so the ten tiles form five rows.
        binding.rvMenu.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvMenu.setHasFixedSize(true);

        // Clicks are resolved by comparing each tile's trimmed label, ignoring case, with the same
        // string resources, not by index, so reordering this list is safe but every label must
        // stay distinct.
        final ArrayList<MenuModel> menus = new ArrayList<>();
        menus.add(new MenuModel(getString(R.string.names), R.drawable.ic_names));
        menus.add(new MenuModel(getString(R.string.zodiac), R.drawable.ic_zodiac));
        menus.add(new MenuModel(getString(R.string.favorite), R.drawable.ic_favourite));
        menus.add(new MenuModel(getString(R.string.name_combiner), R.drawable.ic_combine));
        menus.add(new MenuModel(getString(R.string.photo_frame), R.drawable.ic_gallery));
        menus.add(new MenuModel(getString(R.string.my_creation), R.drawable.ic_my_creation));
        menus.add(new MenuModel(getString(R.string.share), R.drawable.ic_share));
        menus.add(new MenuModel(getString(R.string.rate), R.drawable.ic_rate));
        menus.add(new MenuModel(getString(R.string.settings), R.drawable.ic_setting));
        menus.add(new MenuModel(getString(R.string.more_apps), R.drawable.ic_more));
        MenuAdapter menuAdapter = new MenuAdapter(this, menus);
        binding.rvMenu.setAdapter(menuAdapter);

        binding.rvMenu.addOnItemTouchListener(new RecyclerItemClickListener(this, binding.rvMenu, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position comes from the touch listener and indexes the same final list given
                // to the adapter.
                String menuName = menus.get(position).getMenuName();

                if (menuName.trim().equalsIgnoreCase(getString(R.string.names))) {
                    // Recorded so that the ad-close callback knows the Names flow showed the ad.
                    pendingScreen = getString(R.string.names);

                    // Get last sync date from preferences
                    lastSyncTime = PrefsManager.getInstance(MainActivity.this).getString("last_sync_time");
                    newNameAdded = PrefsManager.getInstance(MainActivity.this).getString("new_name_added", "y");

                    // A non-empty value means an earlier sync succeeded and local data exists,
                    // which allows the offline fallback below.
                    if(!lastSyncTime.trim().isEmpty()) {
                        // Already synced today: no download, open gender selection and show an ad.
                        if (isSyncedToday()) {
                            log("NAME_CLICK: User have synced names today");
                            openGenderSelection(true);
                        } else {
                            log("NAME_CLICK: User have synced names earlier");

                            // Stale data but offline: the existing local names are used rather
                            // than blocking the user.
                            if(!isNetworkAvailable(MainActivity.this)) {
                                openGenderSelection(true);
                            } else {
                                isSyncing = true;
                                syncNames();
                            }
                        }
                    } else {
                        log("NAME_CLICK: Fresh installed app User have downloaded and opened the app");
                        // First run has no local names, so without a network there is nothing to
                        // show and only a toast appears.
                        if(!isNetworkAvailable(MainActivity.this)) {
                            showToast(MainActivity.this, getString(R.string.no_internet_connection));
                        } else {
                            isSyncing = true;
                            syncNames();
                        }
                    }

                } else if (menuName.trim().equalsIgnoreCase(getString(R.string.zodiac))) {
                    startActivity(new Intent(MainActivity.this, ZodiacActivity.class));
                    applyForwardTransition();
                } else if (menuName.trim().equalsIgnoreCase(getString(R.string.favorite))) {
                    pendingScreen = getString(R.string.favorite);
                    // With an ad loaded, navigation is deferred to onAdStatusChanged, which opens
                    // favourites once the ad is closed; otherwise favourites opens at once.
                    if(adReady) {
                        showInterstitialAd();
                    } else {
                        openFavourites();
                    }
                } else if (menuName.trim().equalsIgnoreCase(getString(R.string.name_combiner))) {
                    startActivity(new Intent(MainActivity.this, NameCombinerActivity.class));
                    applyForwardTransition();
                } else if (menuName.trim().equalsIgnoreCase(getString(R.string.settings))) {
                    startActivity(new Intent(MainActivity.this, SettingActivity.class));
                    applyForwardTransition();
                } else if (menuName.trim().equalsIgnoreCase(getString(R.string.photo_frame))) {
                    // Cropping
                    pendingMenuAction = "photo-frame";
                    // The action runs only after read access to images is confirmed, immediately
                    // if already granted or after the permission result.
                    checkStoragePermission();
                } else if (menuName.trim().equalsIgnoreCase(getString(R.string.my_creation))) {
                    pendingMenuAction = "my-creation";
                    checkStoragePermission();
                } else if (menuName.trim().equalsIgnoreCase(getString(R.string.share))) {
                    try {
                        // The package name is appended to the share text, so the shared message
                        // ends with this app's identifier.
                        String shareMessage = getString(R.string.app_share_message) + getPackageName();
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                        shareIntent.setType("text/plain");
                        // Guards against devices with no app that accepts ACTION_SEND text, where
                        // starting the chooser would have no target.
                        if (shareIntent.resolveActivity(getPackageManager()) != null) {
                            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)));
                        } else {
                            Toast.makeText(MainActivity.this, getString(R.string.no_app_installed), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (menuName.trim().equalsIgnoreCase(getString(R.string.rate))) {
                    try {
                        // Tries the Play Store app's market scheme first; if no activity handles
                        // it, ActivityNotFoundException switches to the web store page.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                        startActivity(intent);
                        applyForwardTransition();
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                        applyForwardTransition();
                    }
                } else if (menuName.trim().equalsIgnoreCase(getString(R.string.more_apps))) {
                    try {
                        // Same store-app-then-browser fallback as Rate, but opening a publisher
                        // search instead of this app's page.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Studio"));
                        startActivity(intent);
                        applyForwardTransition();
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Example+Studio")));
                        applyForwardTransition();
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        // The update check needs the Play services network call, so it is skipped entirely when
        // offline, leaving appUpdateManager null.
        if(isNetworkAvailable(this)) {
            checkAppUpdate();
        }
    }

    private void checkAppUpdate() {
        // The in-app update API is used only on API 21 and above; on older devices no manager is
        // created.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            log("In-App-Update checkAppUpdate");
            // Creates instance of the manager.
            appUpdateManager = AppUpdateManagerFactory.create(this);

            // Checks that the kind of update we want is available.
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::onAppUpdateInfo);
        }
    }

    /**
     * Starts the blocking IMMEDIATE flow only when an update exists and that type is allowed;
     * otherwise it only logs.
     */
    private void onAppUpdateInfo(AppUpdateInfo appUpdateInfo) {
        log("In-App-Update onSuccess");
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            log("In-App-Update Update available");
            startImmediateUpdate(appUpdateManager, appUpdateInfo);
        } else {
            log("In-App-Update There are no update available");
        }
    }

    /**
     * Dialog button handler that asks the update manager to install a finished download and
     * restart the app.
     */
    private void onCompleteUpdateClicked(DialogInterface dialogInterface, int i) {
        // After the update is downloaded, restart the app to install the update.
        appUpdateManager.completeUpdate();
    }

    /**
     * Called from onResume so an update interrupted by leaving the app is picked up again whenever
     * the user returns.
     */
    private void checkAppUpdateStalled() {
        // Resumes an update in progress or offers to install a downloaded one.
        if (appUpdateManager != null) {
            log("In-App-Update checkAppUpdateStalled");
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::onStalledUpdateInfo);
        }
    }

    /**
     * Two cases: an IMMEDIATE update the app already started is resumed, or a downloaded update
     * gets a non-cancelable prompt to install.
     */
    private void onStalledUpdateInfo(AppUpdateInfo appUpdateInfo) {
        log("In-App-Update checkAppUpdateStalled onSuccess");
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            log("In-App-Update checkAppUpdateStalled DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS");
            // If an in-app update is already running, resume the update.
            startImmediateUpdate(appUpdateManager, appUpdateInfo);
        } else {
            // After the update is downloaded, ask the user to restart the app.
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                log("In-App-Update checkAppUpdateStalled DOWNLOADED");
                // setCancelable(false) means the dialog can only be left through the Yes button,
                // which calls onCompleteUpdateClicked.
                new AlertDialog.Builder(this)
                        .setTitle(null)
                        .setMessage(getString(R.string.app_update_downloaded))
                        .setPositiveButton(getString(R.string.yes), this::onCompleteUpdateClicked).setCancelable(false)
                        .show();
            }
        }
    }

    /**
     * Uses the legacy request-code variant, so the outcome arrives in onActivityResult under
     * updateRequestCode.
     */
    private void startImmediateUpdate(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
        try {
            log("In-App-Update Update Requested");
            // Both catch blocks only log, so a failed launch leaves the app running normally.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, updateRequestCode);
        } catch (IntentSender.SendIntentException e) {
            log("In-App-Update Update Requested SendIntentException Error: " + e.getMessage());
        } catch (Exception e) {
            log("In-App-Update Update Requested Error: " + e.getMessage());
        }

    }

    /**
     * Compares calendar days, not elapsed time: the stored value is written with Date.toString(),
     * whose "EEE MMM dd HH:mm:ss zzz yyyy" pattern is converted to dd-MM-yyyy and compared with
     * today's dd-MM-yyyy, so a sync late one evening no longer counts after midnight.
     */
    private boolean isSyncedToday() {
        lastSyncTime = PrefsManager.getInstance(this).getString("last_sync_time");
        Calendar cal = Calendar.getInstance();
        Date newDate = cal.getTime();
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(newDate);
        // The comparison relies on AppUtils.convertDate parsing the Date.toString() layout written
        // in syncNames; changing either format breaks the same-day check.
        return AppUtils.convertDate("EEE MMM dd HH:mm:ss zzz yyyy", "dd-MM-yyyy", lastSyncTime).equalsIgnoreCase(today);
    }

    /**
     * The ad is shown after the new activity is started; the sync path passes false so a fresh
     * download is not followed by an ad.
     */
    private void openGenderSelection(boolean isShowAd) {
        startActivity(new Intent(MainActivity.this, GenderSelectionActivity.class));
        applyForwardTransition();
        if(isShowAd) {
            showInterstitialAd();
        }
    }

    private void openFavourites() {
        startActivity(new Intent(MainActivity.this, FavouriteActivity.class));
        applyForwardTransition();
    }

    /**
     * Fires on ad state changes; only a close event with a matching pendingScreen triggers
     * navigation, and each branch clears pendingScreen first so one close cannot act twice.
     */
    @Override
    public void onAdStatusChanged(InterstitialAd interstitialAd, boolean isAdReady, boolean isAdClose) {
        adReady = isAdReady;
        // Reloading before navigating means a new ad can be ready when the user comes back to this
        // screen.
        if(pendingScreen.equalsIgnoreCase(getString(R.string.favorite)) && isAdClose) {
            pendingScreen = "";
            loadInterstitialAd(this);
            openFavourites();
        } else if(pendingScreen.equalsIgnoreCase("my-creation") && isAdClose) {
            pendingScreen = "";
            loadInterstitialAd(this);
            openMyCreations();
        } else if(pendingScreen.equalsIgnoreCase(getString(R.string.names)) && isAdClose) {
            pendingScreen = "";
            loadInterstitialAd(this);

        }
    }

    /**
     * Picks the permission by API level: READ_MEDIA_IMAGES on API 33 and above,
     * READ_EXTERNAL_STORAGE below; each early return defers the action to
     * onRequestPermissionsResult.
     */
    private void checkStoragePermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                        mediaPermissionRequestCode);
                return; // Wait for result
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        storagePermissionRequestCode);
                return; // Wait for result
            }
        }

        // If we reach here, permission is already granted
        performPendingMenuAction();
    }

    // Callback for permission result
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result is judged by re-querying the permission state instead of reading
        // grantResults, and a pending rationale also counts as a pass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean isPermissionGranted = false;
        // The request code tells which of the two storage permissions was asked for.
        if (requestCode == mediaPermissionRequestCode) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_MEDIA_IMAGES) || (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                    == PackageManager.PERMISSION_GRANTED)) {
                isPermissionGranted = true;
            }
        } else if (requestCode == storagePermissionRequestCode) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) || (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED)) {
                isPermissionGranted = true;
            }
        } else {
            // Results for any other request code are ignored here.
            return;
        }

        // A pass re-enters checkStoragePermission, which either runs the pending action once
        // access is held or asks again; otherwise a dialog explains the denial.
        if (isPermissionGranted) {
            checkStoragePermission();
        } else {
            showPermissionDialog();
        }
    }

    // Perform the action once permission is granted
    private void performPendingMenuAction() {
        // Dispatches on the action stored by the tile click; an empty or unknown value does
        // nothing.
        if (pendingMenuAction.toLowerCase().trim().equalsIgnoreCase("photo-frame")) {
            // Construct the intent to start the Photo Picker
            Intent pickInt = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Restricts the picker to images; the chosen content URI comes back through
            // imagePickerLauncher to onImagePicked.
            pickInt.setType("image/*");
            // Requests read access to the returned content URI so it can be handed on to the
            // cropper.
            pickInt.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Launch the image picker
            imagePickerLauncher.launch(pickInt);
        } else if (pendingMenuAction.toLowerCase().trim().equalsIgnoreCase("my-creation")) {
            // Uses the same ad gate as Favourite; onAdStatusChanged opens My Creations when this
            // value is set and the ad is closed.
            pendingScreen = "my-creation";
            if(adReady) {
                showInterstitialAd();
            } else {
                openMyCreations();
            }
        }
    }

    /**
     * Shared between the click handlers, performPendingMenuAction and onAdStatusChanged; an empty
     * string means no navigation is waiting on an ad.
     */
    private String pendingScreen = "";

    private void openMyCreations() {
        startActivity(new Intent(MainActivity.this, MyCreationActivity.class));
        applyForwardTransition();
    }

    // Handle the result from the image picker
    private void onImagePicked(ActivityResult result) {
        // A cancelled pick or a missing result intent leaves the screen unchanged.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Uri inputFile = result.getData().getData();
            log("Selected File : " + new File(inputFile.toString()));
            // The crop output always goes to the same file in the app cache, so each crop
            // overwrites the previous one.
            Uri outputFile = Uri.fromFile(new File(getCacheDir(), "IMG_temp"));
            log("Output File : " + outputFile.toString());

            UCrop.Options options = buildUCropOptions();
            // Forces a square crop scaled to at most 720 by 720 pixels; the result arrives in
            // onActivityResult under UCrop.REQUEST_CROP.
            UCrop.of(inputFile, outputFile)
                    .withAspectRatio(1, 1)
                    .withOptions(options)
                    .withMaxResultSize(720, 720)
                    .start(MainActivity.this);
        }
    }

    // Handle notification permission result
    private void onNotificationPermissionResult(Boolean isGranted) {
        // Stored as the string "true" or "false" in preferences.
        String canShowNotification = isGranted.toString();
        PrefsManager.getInstance(MainActivity.this).putString("can_show_push_notification", canShowNotification);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, but does nothing until checkAppUpdate has
        // created the manager.
        checkAppUpdateStalled();
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so the prompt is skipped on
        // older versions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermission();
        }
    }

    private void requestNotificationPermission() {
        // Launches only while the permission is not held, so once granted, later resumes do not
        // prompt again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    /**
     * Styles the crop screen with the app's primary colours and sets JPEG output.
     */
    private UCrop.Options buildUCropOptions() {
        // Options for the crop screen
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        // Quality 90 on the 0 to 100 JPEG scale.
        options.setCompressionQuality(90);
        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        options.setToolbarTitle(getString(R.string.crop_image));
        options.setToolbarWidgetColor(getResources().getColor(android.R.color.white));
        options.setRootViewBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.colorPrimary));
        return options;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful crop passes the output file path to ImageEditActivity under the "ImagePath"
        // extra.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK && data != null) {
            Uri output = UCrop.getOutput(data);
            log("Ucrop Uri : " + output.toString());
            Intent in = new Intent(MainActivity.this, ImageEditActivity.class);
            in.putExtra("ImagePath", output.getPath());
            startActivity(in);
            applyForwardTransition();
        } else if (requestCode == updateRequestCode) {
            // The user backed out of the IMMEDIATE update; the dialog's OK button restarts the
            // check through retryUpdateCheck.
            if (resultCode == RESULT_CANCELED) {
                log("In-App-Update RESULT_CANCELED Error code: " + resultCode);

                // Add a dialog prompting a user to start the in-app update flow.
                new AlertDialog.Builder(this).setMessage(getString(R.string.app_update_required))
                        .setPositiveButton(getString(R.string.ok), this::retryUpdateCheck)
                        .show();
            } else if (resultCode == RESULT_OK) {
                log("In-App-Update RESULT_OK");
            } else if (resultCode == com.google.android.play.core.install.model.ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                // A failed update restarts from the availability query, which can open the
                // IMMEDIATE flow again.
                log("In-App-Update RESULT_IN_APP_UPDATE_FAILED " + resultCode);
                // Restart the update flow from the beginning.
                checkAppUpdate();
            } else {
                log("In-App-Update Result code: " + resultCode);
            }
        }
    }

    /**
     * Dialog button handler that reruns the full update check.
     */
    private void retryUpdateCheck(DialogInterface dialogInterface, int i) {
        checkAppUpdate();
    }

    /**
     * Downloads religions and names with a GET to the URL stored under "api_url", falling back to
     * a default, then fills the local database and opens gender selection.
     */
    private void syncNames() {
        ResponseListener responseListener = new ResponseListener() {
            @Override
            public void onSuccess(boolean status, String message) {
                try {
                    // Convert the string into a JSON object
                    JSONObject jsonObject = new JSONObject(message);
                    // Expects "status" as a string; any value other than "true" shows the server's
                    // "message" in a toast and skips all database writes.
                    if(jsonObject.getString("status").toLowerCase().trim().equalsIgnoreCase("true")) {
                        JSONObject data = jsonObject.getJSONObject("data");

                        // Parsing JSON-Religion
                        JSONArray religionArray  = data.getJSONArray("religion");
                        // Every religion record is passed to insertReligion on each sync, whether
                        // or not it is already stored.
                        for (int i = 0; i < religionArray.length(); i++) {
                            JSONObject record = religionArray.getJSONObject(i);
                            String id = record.getString("id");
                            String englishReligion = record.getString("english_religion");
                            String gujaratiReligion = record.getString("gujarat_religion");
                            String hindiReligion = record.getString("hindi_religion");

                            ReligionModel religionModel = new ReligionModel();
                            religionModel.setId(id);
                            religionModel.setEnglishReligion(englishReligion);
                            religionModel.setGujaratiReligion(gujaratiReligion);
                            religionModel.setHindiReligion(hindiReligion);
                            databaseManager.insertReligion(religionModel);
                        }

                        // Parsing JSON- Name
                        JSONArray jsonArray = data.getJSONArray("name");

                        // Compare Count between database and json records
                        if(databaseManager.getNamesCount() == jsonArray.length()) {
                            // If the local name count equals the number of records returned, no
                            // names are written; any difference, higher or lower, re-inserts the
                            // whole list.
                            log("NAME_CLICK: Name in database and in json are same");
                        } else {
                            // Loop through the array of records
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Copies each record's fields into a NameModel; a missing key
                                // throws JSONException and ends the loop, leaving rows already
                                // inserted in place.
                                JSONObject record = jsonArray.getJSONObject(i);
                                // Extract data
                                String id = record.getString("id");
                                String englishName = record.getString("english_name");
                                String gujaratiName = record.getString("gujarati_name");
                                String hindiName = record.getString("hindi_name");
                                String englishMeaning = record.getString("english_meaning");
                                String gujaratiMeaning = record.getString("gujarati_meaning");
                                String hindiMeaning = record.getString("hindi_meaning");
                                String gender = record.getString("gender");
                                String religion = record.getString("religion");
                                String likes = record.getString("likes");
                                String createdDate = record.getString("created_date");
                                String updatedDate = record.getString("updated_date");

                                NameModel nameModel = new NameModel();
                                nameModel.setId(id);
                                nameModel.setEnglishName(englishName);
                                nameModel.setGujaratiName(gujaratiName);
                                nameModel.setHindiName(hindiName);
                                nameModel.setEnglishMeaning(englishMeaning);
                                nameModel.setGujaratiMeaning(gujaratiMeaning);
                                nameModel.setHindiMeaning(hindiMeaning);
                                nameModel.setGender(gender);
                                nameModel.setReligion(religion);
                                nameModel.setLikes(likes);
                                nameModel.setCreatedDate(createdDate);
                                nameModel.setUpdatedDate(updatedDate);
                                databaseManager.insertName(nameModel);
                            }
                        }

                        // Reached only after both arrays were processed without a JSON error, so
                        // the sync time is not updated when parsing fails.
                        isSyncing = false;
                        // Date.toString() yields the "EEE MMM dd HH:mm:ss zzz yyyy" layout that
                        // isSyncedToday parses.
                        PrefsManager.getInstance(MainActivity.this).putString("last_sync_time",  new Date().toString());
                        PrefsManager.getInstance(MainActivity.this).putString("new_name_added", "n");
                        // No ad is shown on this path, unlike the cached-data paths on the Names
                        // click.
                        openGenderSelection(false);

                    } else {
                        showToast(MainActivity.this, jsonObject.getString("message"));
                    }

                } catch (JSONException e) {
                    // A malformed response is only logged, so the user stays on the menu and the
                    // stored sync time is unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(boolean status, String error) {

            }
        };

        // Empty because the request is a GET with no body parameters.
        LinkedHashMap<String, String> postParams = new LinkedHashMap<>();
        ApiRequester apiRequester = new ApiRequester(MainActivity.this, responseListener);
        apiRequester.request(Request.Method.GET, PrefsManager.getInstance(this).getString("api_url", "https://www.appmaker.example/ralrimex/api/get_name"), postParams, true, getString(R.string.sync_name));
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of leaving at once; No has a null listener, so the
        // dialog just closes.
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.are_you_sure_you_want_to_exit))
                .setNegativeButton(getString(R.string.no), null)
                .setPositiveButton(getString(R.string.yes), this::onExitConfirmed).show();
    }

    /**
     * Yes finishes this activity.
     */
    private void onExitConfirmed(DialogInterface dialogInterface, int i) {
        finish();
    }
}
