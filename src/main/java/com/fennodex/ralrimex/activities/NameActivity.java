/*
 * Shows the names of one gender that start with one letter, read from DatabaseManager, and filters
 * them as the user types by a case-insensitive match on the English name. Tapping a row opens
 * NameDetailsActivity for that name. The download icon leads through a storage permission check to
 * a dialog that offers a rewarded ad. After the reward, on Android 11 and up the user picks a file
 * in the system document picker and onSaveResult writes the PDF there; on older versions
 * PdfGenerateTask writes it under the external storage root. Both paths build the table through
 * writePdf, and PdfFooter stamps a link at the foot of each page.
 */
package com.fennodex.ralrimex.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennodex.ralrimex.R;

import app.babyname.support.DatabaseManager;
import app.babyname.support.RecyclerItemClickListener;

import app.binding.ActivityNameBinding;

import listeners.RewardedListener;
import ralrimex.adapter.GenderNameAdapter;

import com.fennodex.ralrimex.model.NameModel;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.itextpdf.text.Anchor;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import converter.TextConverter;

public class NameActivity extends BaseActivity implements RewardedListener {

  /**
   * Registered while fields are initialised, since activity result launchers must be registered
   * before the activity is started. Results from the document picker come back to onSaveResult.
   */
  ActivityResultLauncher<Intent> saveLauncher = registerForActivityResult(
    new ActivityResultContracts.StartActivityForResult(),
    this::onSaveResult
  );

  /**
   * The two request codes tell onRequestPermissionsResult which permission was asked for; being
   * constant ints lets them serve as switch case labels.
   */
  private final int storageRequestCode = 214;
  private final int mediaRequestCode = 1234;

  private ActivityNameBinding binding;

  /**
   * Both come from the launching intent; they choose the database query and appear in the PDF
   * title and file name.
   */
  private String gender, letter;
  /**
   * names holds the full query result; filteredNames is what the list currently shows, so a tapped
   * position indexes into it.
   */
  private ArrayList<NameModel> names, filteredNames;
  private GenderNameAdapter adapter;

  /**
   * Asks for READ_MEDIA_IMAGES on API 33 and up and for WRITE_EXTERNAL_STORAGE below that. If the
   * permission is already held, it goes straight to the save dialog. Otherwise the answer arrives
   * in onRequestPermissionsResult, which may call this method again.
   */
  private void requestStoragePermission() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      // For Android 13 and Up that is SDK 33 and Up
      if (
        ContextCompat.checkSelfPermission(
          NameActivity.this,
          Manifest.permission.READ_MEDIA_IMAGES
        ) !=
        PackageManager.PERMISSION_GRANTED
      ) {
        ActivityCompat.requestPermissions(
          NameActivity.this,
          new String[] { Manifest.permission.READ_MEDIA_IMAGES },
          mediaRequestCode
        );
      } else {
        showSavePdfDialog();
      }
    } else {
      // Android 12 and Below that is SDK 32 and Below
      if (
        ContextCompat.checkSelfPermission(
          NameActivity.this,
          Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) !=
        PackageManager.PERMISSION_GRANTED
      ) {
        ActivityCompat.requestPermissions(
          NameActivity.this,
          new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
          storageRequestCode
        );
      } else {
        showSavePdfDialog();
      }
    }
  }

  /**
   * Builds the whole PDF into the given stream: a coloured title row across all four columns, a
   * header row, then one row per entry in names, whatever the search filter shows. Exceptions are
   * logged and not rethrown, and the stream is closed on both the success and the failure path.
   */
  private void writePdf(
    Context context,
    FileOutputStream fileOutputStream
  ) {
    try {
      Document document = new Document();
      PdfWriter writer = PdfWriter
        .getInstance(document, fileOutputStream);
      //Assigning Background footer with PDF Footer inner class
      writer.setPageEvent(new PdfFooter());

      document.open();
      // The header background stays black unless the gender matches the boys or girls string,
      // which pick their own colours; the header text is always white.
      BaseColor tableHeaderColor = new BaseColor(0, 0, 0);
      BaseColor textColor = new BaseColor(255, 255, 255);
      //Background Color of Title
      if (gender.equals(context.getString(R.string.gender_boys))) {
        tableHeaderColor = new BaseColor(9, 192, 223);
      } else if (gender.equals(context.getString(R.string.gender_girls))) {
        tableHeaderColor = new BaseColor(230, 112, 172);
      }
      Font tableHeaderFont = new Font();
      tableHeaderFont.setColor(textColor);
      tableHeaderFont.setStyle(Font.BOLD);

      PdfPTable table = new PdfPTable(4); //Number of columns
      table.setWidthPercentage(100); //Table Width in Percentage
      // The widths are relative, so with a total of 100 the number column takes 10% and the other
      // three take 30% each.
      table.setWidths(new float[]{10f, 30f, 30f, 30f});

      PdfPCell cell;

      //Document Title
      cell = new PdfPCell();
      cell.setFixedHeight(38);
      Paragraph title = new Paragraph(getString(R.string.app_name) + " " +
        gender + " (" + letter + ")");
      title.getFont().setStyle(Font.BOLD); //Bold Title
      title.getFont().setSize(20); //Title Font Size
      title.getFont().setColor(textColor); //Text Color
      cell = new PdfPCell(title);
      cell.setVerticalAlignment(Element.ALIGN_MIDDLE); //Align Vertical Center of Cell
      cell.setHorizontalAlignment(Element.ALIGN_CENTER); //Align Center of Cell
      cell.setPadding(10); //Padding
      cell.setBackgroundColor(tableHeaderColor);
      cell.setColspan(4); //Title spans the whole table
      table.addCell(cell);

      //Topic names of Table
      PdfPCell cellNumber = new PdfPCell(new Phrase("#", tableHeaderFont));
      cellNumber.setBackgroundColor(tableHeaderColor);
      cellNumber.setPadding(5);
      table.addCell(cellNumber);

      PdfPCell cellEnglishName = new PdfPCell(new Phrase("English Name", tableHeaderFont));
      cellEnglishName.setBackgroundColor(tableHeaderColor);
      cellEnglishName.setPadding(5);
      cellEnglishName.setHorizontalAlignment(Element.ALIGN_CENTER);
      table.addCell(cellEnglishName);

      PdfPCell cellGujaratiName = new PdfPCell(new Phrase("Gujarati Name", tableHeaderFont));
      cellGujaratiName.setBackgroundColor(tableHeaderColor);
      cellGujaratiName.setPadding(5);
      cellGujaratiName.setHorizontalAlignment(Element.ALIGN_CENTER);
      table.addCell(cellGujaratiName);

      PdfPCell cellReligion = new PdfPCell(new Phrase("Religion", tableHeaderFont));
      cellReligion.setBackgroundColor(tableHeaderColor);
      cellReligion.setPadding(5);
      cellReligion.setHorizontalAlignment(Element.ALIGN_CENTER);
      table.addCell(cellReligion);

      // Loads the font from the assets path with IDENTITY_H encoding, and the true flag embeds it
      // so Gujarati glyphs render in any viewer.
      Font gujaratiFont = new Font(
        BaseFont.createFont(
          "assets/font/SHRUTI.TTF",
          BaseFont.IDENTITY_H,
          true
        ),
        12
      );

      for (int i = 0; i < names.size(); i++) {
        NameModel nameModel = names.get(i);
        // Row numbers are 1-based: the first name is written as "1".
        table.addCell(String.valueOf(i + 1));

        cellEnglishName = new PdfPCell(new Phrase(nameModel.getEnglishName()));
        cellEnglishName.setPadding(2);
        cellEnglishName.setHorizontalAlignment(Element.ALIGN_LEFT);
        table.addCell(cellEnglishName);

        TextConverter gujaratiTextConverter = new TextConverter();
        // The stored Gujarati text is passed through TextConverter before it is drawn with the
        // embedded font.
        String gujarati = gujaratiTextConverter.convert(nameModel.getGujaratiName());
        Paragraph gRow = new Paragraph(gujarati, gujaratiFont);
        cellGujaratiName = new PdfPCell(new Phrase(gRow));
        cellGujaratiName.setHorizontalAlignment(Element.ALIGN_LEFT);
        table.addCell(cellGujaratiName);

        cellReligion = new PdfPCell(new Phrase(nameModel.getReligionEnglish()));
        cellReligion.setHorizontalAlignment(Element.ALIGN_LEFT);
        table.addCell(cellReligion);
      }

      // The table is added only after every row is built. The metadata calls follow it but still
      // come before close, which writes the file out.
      document.add(table);
      document.addAuthor(getString(R.string.app_name));
      document.addCreationDate();
      document.addCreator(getString(R.string.app_name));

      document.close();
      fileOutputStream.close();
    } catch (Exception e) {
      log("Error: While Generating PDF " + e.getMessage());
      try {
        fileOutputStream.close();
      } catch (IOException ignored) {
      }
    }
  }

  /**
   * Only starts loading the rewarded ad; the ad is shown from onRewardedStateChanged once it
   * reports loaded, and that callback also removes the progress dialog.
   */
  private void showRewardAd() {
    loadRewardedAd(this);
    showProgressDialog(getString(R.string.video_loading));
  }

  /**
   * Sends the PDF through ACTION_SEND with a read grant, so the receiving app can open the content
   * URI. If no app can take the intent, a toast is shown instead of the chooser.
   */
  private void sharePdf(Uri uri, DialogInterface dialog, int which) {
    String shareBody = getString(R.string.app_share_message) +
      getPackageName();
    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("application/pdf");
    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

    if (shareIntent.resolveActivity(getPackageManager()) != null) {
      startActivity(
        Intent.createChooser(
          shareIntent,
          getString(R.string.share_via)
        )
      );
    } else {
      showToast(this, getString(R.string.no_app_installed));
    }
  }

  private static void dismissDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  /**
   * Runs when the document picker returns. It opens the chosen URI for writing, hands writePdf a
   * stream over that descriptor, then closes the descriptor and offers to share the file. A
   * cancelled picker or missing data does nothing.
   */
  private void onSaveResult(ActivityResult result) {
    if (result.getResultCode() == Activity.RESULT_OK) {
      Intent data = result.getData();
      if (data != null) {
        Uri uri = data.getData();
        Log.e("DebugTag", "URI: " + uri);
        try {
          ParcelFileDescriptor pfd = getContentResolver().
            openFileDescriptor(uri, "w");
          FileOutputStream fileOutputStream =
            new FileOutputStream(pfd.getFileDescriptor());

          writePdf(NameActivity.this, fileOutputStream);
          pfd.close();

          AlertDialog.Builder builder = new AlertDialog.Builder(this);
          builder.setTitle(getString(R.string.pdf_generated_successfully))
            .setMessage(getString(R.string.file_saved_at) + uri.getPath())
            .setPositiveButton(getString(R.string.share_pdf),
              (dialog, which) -> sharePdf(uri, dialog, which)
            ).setNegativeButton(getString(R.string.close),
              (dialog, which) -> dismissDialog(dialog, which)
            ).show();
        } catch (Exception e) {
          Log.e("DebugTag PDF Error:", "URI: " + uri);
          e.printStackTrace();
        }
      }
    }
  }

  private void onDownloadClick(View view) {
    requestStoragePermission();
  }

  private void onBackClicked(View view) {
    onBackPressed();
    overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
  }

  /**
   * Closes the custom save dialog and opens the system document picker with a suggested name:
   * gender "Boys" and letter "A" give "Boys_A_" followed by the date in day-month-year form and
   * ".pdf".
   */
  private void launchSaveDocument(AlertDialog alertDialog, View view) {
    if (alertDialog.isShowing()) {
      alertDialog.dismiss();
    }

    Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("application/pdf");
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    String currentDateAndTime = sdf.format(new Date());
    String fileName = gender + "_" + letter + "_" + currentDateAndTime + ".pdf";
    intent.putExtra(Intent.EXTRA_TITLE, fileName);
    saveLauncher.launch(intent);
    applyForwardTransition();
  }

  private void generatePdfInBackground() {
    // Used only on the pre-Android 11 path; the task must be started from the main thread.
    new PdfGenerateTask(NameActivity.this).execute();
  }

  /**
   * The progress dialog shown by showRewardAd stays up until onRewardedStateChanged dismisses it.
   */
  private void onWatchAdConfirmed(DialogInterface dialog, int which) {
    dialog.dismiss();
    // Without a network connection, a toast is shown and no ad is requested.
    if (isNetworkAvailable(NameActivity.this)) {
      showRewardAd();
    } else {
      showToast(NameActivity.this,
        getString(R.string.no_internet_connection));
    }
  }

  private static void ignoreDialogClick(DialogInterface dialog, int which) {
    // Do nothing
  }

  /**
   * Asks whether the user will watch an ad to save the PDF; "Yes" leads to onWatchAdConfirmed and
   * "No" just closes the dialog.
   */
  private void showSavePdfDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(getResources().getString(R.string.reward_save_pdf));
    builder.setCancelable(true);

    // Yes button event
    builder.setPositiveButton(getString(R.string.yes),
      (dialog, which) -> onWatchAdConfirmed(dialog, which)
    );

    // No button event
    builder.setNegativeButton(getString(R.string.no),
      (dialog, which) -> ignoreDialogClick(dialog, which)
    );

    AlertDialog dialog = builder.create();
    dialog.show();
  }

  @Override
  public void onRewardedStateChanged(RewardedAd rewardedAd, boolean isLoaded, boolean isRewarded) {
    // The loaded state is checked first, so a single callback only shows the ad. The reward
    // arrives in a later callback with isLoaded false and leads to the save step.
    if (isLoaded) {
      dismissProgressDialog();
      showRewardedAd();
    } else if (isRewarded) {
      dismissProgressDialog();
      // From API 30 (R) up, the user picks the target file through a custom dialog that leads to
      // launchSaveDocument; below that, PdfGenerateTask writes straight to external storage.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_save_pdf, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setTitle(null);
        builder.setMessage(null);
        builder.setCancelable(true);

        AlertDialog alertDialog = builder.create();

        AppCompatTextView tvOk = dialogView.findViewById(R.id.tvOk);
        tvOk.setOnClickListener(view -> launchSaveDocument(alertDialog, view));

        alertDialog.show();
      } else {
        // Posted to the UI thread because AsyncTask must be executed from the main thread.
        runOnUiThread(this::generatePdfInBackground);
      }
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    applyBackTransition();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityNameBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    DatabaseManager db = new DatabaseManager(this);

    names = new ArrayList<>();
    filteredNames = new ArrayList<>();

    if (getIntent() != null) {
      gender = getIntent().getStringExtra("Gender");
      letter = getIntent().getStringExtra("Letter");
      log(gender);
      log(letter);
    }

    refreshDelegate();
    Toolbar toolbar = findViewById(R.id.my_toolbar_with_search);
    toolbar.setPadding(0, 0, 0, 0);
    AppCompatEditText editText = toolbar.findViewById(R.id.et_search);
    AppCompatImageView downloadPDF = toolbar.findViewById(R.id.ivDownloadPDF);
    downloadPDF.setOnClickListener(this::onDownloadClick);
    toolbar.setNavigationOnClickListener(this::onBackClicked);

    binding.rvName.setLayoutManager(new LinearLayoutManager(this));
    binding.rvName.setHasFixedSize(true);

    ArrayList<NameModel> list;
    // Only "Boys" and "Girls" load data, queried as "boy" and "girl"; any other gender leaves both
    // lists empty.
    switch (gender) {
      case "Boys":
        list = db.searchNames("boy", letter);
        names.addAll(list);
        filteredNames.addAll(list);
        break;
      case "Girls":
        list = db.searchNames("girl", letter);
        names.addAll(list);
        filteredNames.addAll(list);
        break;
    }

    adapter = new GenderNameAdapter(NameActivity.this, names, gender);
    binding.rvName.setAdapter(adapter);

    binding.rvName.addOnItemTouchListener(new RecyclerItemClickListener(this, binding.rvName, new RecyclerItemClickListener.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        Intent intent = new Intent(NameActivity.this, NameDetailsActivity.class);
        intent.putExtra("Gender", gender);
        intent.putExtra("Letter", letter);
        // Uses filteredNames rather than names, so after a search the position refers to the
        // filtered row that was tapped.
        intent.putExtra("Name", (Serializable) filteredNames.get(position));
        startActivity(intent);
        applyForwardTransition();
      }

      @Override
      public void onItemLongClick(View view, int position) {

      }
    }));

    editText.addTextChangedListener(new TextWatcher() {

      @Override
      public void afterTextChanged(Editable arg0) {
      }

      @Override
      public void beforeTextChanged(CharSequence arg0, int arg1,
                                    int arg2, int arg3) {
      }

      @Override
      public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                int arg3) {
        // Rebuilds the filter on every keystroke. Empty text restores the full list; otherwise,
        // for example, typing "AR" keeps every name whose English form contains "ar" in any case.
        filteredNames = new ArrayList<>();
        if (TextUtils.isEmpty(cs.toString())) {
          filteredNames.addAll(names);
        } else {
          // search text
          for (NameModel name : names) {
            if (name.getEnglishName().toLowerCase()
              .contains(cs.toString().toLowerCase())) {
              filteredNames.add(name);
            }
          }
        }
        // A new adapter is built over the new list each time, which keeps the shown rows and
        // filteredNames in step for the click handler.
        adapter = new GenderNameAdapter(NameActivity.this, filteredNames, gender);
        binding.rvName.setAdapter(adapter);
        adapter.notifyDataSetChanged();
      }
    });
  }

  @Override
  public void onRequestPermissionsResult(
    int requestCode,
    @NonNull String[] permissions,
    @NonNull int[] grantResults
  ) {
    super.onRequestPermissionsResult(
      requestCode,
      permissions,
      grantResults
    );

    switch (requestCode) {
      case storageRequestCode:
        // If the permission is now granted, or the system would still show a rationale after a
        // denial, requestStoragePermission runs again: it opens the save dialog when granted, or
        // asks once more. Any other outcome shows the permission dialog.
        if (
          ActivityCompat.shouldShowRequestPermissionRationale(
            NameActivity.this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
          ) ||
          ContextCompat.checkSelfPermission(
            NameActivity.this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
          ) ==
          PackageManager.PERMISSION_GRANTED
        ) {
          requestStoragePermission();
        } else {
          showPermissionDialog();
        }
        break;
      case mediaRequestCode:
        if (
          ActivityCompat.shouldShowRequestPermissionRationale(
            NameActivity.this,
            Manifest.permission.READ_MEDIA_IMAGES
          ) ||
          ContextCompat.checkSelfPermission(
            NameActivity.this,
            Manifest.permission.READ_MEDIA_IMAGES
          ) == PackageManager.PERMISSION_GRANTED
        ) {
          requestStoragePermission();
        } else {
          showPermissionDialog();
        }
        break;
    }
  }

  /**
   * Draws a right-aligned link to the app's store page. The text ends at the computed X position,
   * 10 points below document.bottom().
   */
  class PdfFooter extends PdfPageEventHelper {

    Font footerFont = new Font(Font.FontFamily.HELVETICA, 10, Font.ITALIC);

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
      // Called by iText at the end of each page, so every page gets the footer.
      PdfContentByte cb = writer.getDirectContent();
      //Create Footer Text
      Phrase footerText = new Phrase();
      Anchor anchor = new Anchor(
        "Created by - " +
        getString(R.string.app_name) +
        " (http://play.google.com/store/apps/details?id=" +
        getPackageName() +
        ")"
      );
      anchor.setReference("http://play.google.com/store/apps/details?id=" +
        getPackageName());
      Font footer = new Font();
      footer.setColor(BaseColor.BLUE);
      footer.setStyle(Font.BOLD);
      footerText.setFont(footer);
      footerText.add(anchor);

      //Calculate X position of the footer text
      float textWidth = document.right() - document.left();
      // Adding the left margin to the content width lands on the right edge of the content area:
      // on A4 with 36-point margins, right is 559 and left is 36, so 523 + 36 = 559, where the
      // right-aligned text ends.
      float textXPosition = textWidth + document.leftMargin();
      //Get Footer Text Y Position
      float textYPosition = document.bottom() - 10f;
      //Add the footer Text to PDF
      ColumnText.showTextAligned(
        cb,
        Element.ALIGN_RIGHT,
        //Alignment Property
        footerText,
        //Footer text to be added
        textXPosition,
        //Text position X
        textYPosition,
        //Text Position Y
        0
      );
    }
  }

  /**
   * Used below API 30. onPreExecute shows a non-cancellable progress dialog, and doInBackground
   * writes the PDF into a folder named after the app at the external storage root. onPostExecute
   * then closes the dialog and offers to share the file through a content or file URI.
   */
  class PdfGenerateTask extends AsyncTask<Void, Void, Void> {

    /**
     * Used for the progress dialog, for writePdf and for the toast shown when no app can share the
     * file.
     */
    private final Context context;
    private File pdfFile = null;
    private Dialog progressDialog;

    public PdfGenerateTask(Context context) {
      this.context = context;
    }

    private void sharePdf(Uri uri, DialogInterface dialog, int which) {
      String shareBody = getString(R.string.app_share_message) +
        getPackageName();
      Intent shareIntent = new Intent(Intent.ACTION_SEND);
      shareIntent.setType("application/pdf");
      shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
      shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
      shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

      if (shareIntent.resolveActivity(getPackageManager()) != null) {
        startActivity(
          Intent.createChooser(
            shareIntent,
            getString(R.string.share_via)
          )
        );
      } else {
        showToast(context, getString(R.string.no_app_installed));
      }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
      dialog.dismiss();
    }

    @Override
    protected Void doInBackground(Void... args) {
      @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
      String currentDateAndTime = sdf.format(new Date());
      String fileName = gender + "_" + letter + "_" + currentDateAndTime + ".pdf";

      File directory = new File(
        Environment.getExternalStorageDirectory() +
          "/" +
          getString(R.string.app_name) +
          "/"
      );

      // Creates the folder when it is missing; a failed mkdirs is only logged, and the write
      // attempt that follows then fails inside the try.
      if (!directory.isDirectory() && !directory.exists()) {
        boolean success = directory.mkdirs();
        Log.e("NameActivity: Directory", "" + success);
      }

      String filePath =
        Environment.getExternalStorageDirectory().getPath() +
          "/" +
          getString(R.string.app_name) +
          "/" +
          fileName;
      pdfFile = new File(filePath);

      // The name carries only the date, so a second export for the same gender and letter on the
      // same day keeps the existing file and shows it again.
      if (!pdfFile.exists()) {
        try {
          FileOutputStream fileOutputStream = new FileOutputStream(pdfFile);
          //Write file
          writePdf(context, fileOutputStream);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      super.onPostExecute(aVoid);

      if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.dismiss();
      }

      Uri uri;
      // From API 24 (N) a FileProvider content URI is used, and the authority string must match
      // the provider the app declares; older versions share a plain file URI.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        uri = FileProvider.getUriForFile(
          NameActivity.this,
          "com.fennodex.ralrimex",
          pdfFile
        );
      } else {
        uri = Uri.fromFile(pdfFile);
      }

      log("Final_URI: " + uri);
      new AlertDialog.Builder(NameActivity.this)
        .setTitle(
          getString(
            R.string.pdf_generated_successfully
          )
        )
        .setMessage(
          getString(
            R.string.file_saved_at
          ) + pdfFile.getPath()
        )
        .setPositiveButton(
          getString(
            R.string.share_pdf
          ),
          (dialog, which) -> sharePdf(uri,
            dialog,
            which
          )
        )
        .setNegativeButton(
          getString(
            R.string.close
          ),
          (dialog, which) -> dismissDialog(
            dialog,
            which
          )
        )
        .show();
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();

      progressDialog = new Dialog(context);
      progressDialog.setTitle("");
      progressDialog.setCancelable(false);
      // A transparent window background means only the progress layout is drawn.
      Window window = progressDialog.getWindow();
      window
        .setBackgroundDrawableResource(android.R.color.transparent);
      progressDialog.setContentView(R.layout.layout_progress);
      progressDialog.show();
    }
  }
}
