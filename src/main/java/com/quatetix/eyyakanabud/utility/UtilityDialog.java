/*
 * Builds and shows the app's modal dialogs through static methods: each show method creates a
 * fresh Dialog without a title bar, inflates a layout, stretches it to screen width over a
 * transparent background, wires its views to caller-supplied callbacks and shows it. The new
 * Dialog is stored in a static field, and the matching dismiss method closes whatever that field
 * holds, so a dismiss call acts only on the newest dialog of that kind. The delete and permission
 * dialogs run the caller's callback first and then dismiss themselves. The page search dialog
 * builds its number through pressKey, and both search dialogs hand their RecyclerView and query
 * back to the caller to fill.
 */
package com.quatetix.eyyakanabud.utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Layout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.eyyakanabud.R;
import com.quatetix.eyyakanabud.model.api.LessonModel;
import com.quatetix.eyyakanabud.model.db.entity.LessonDownloadWithCount;

/**
 * Holds no instance state: every field and method is static, and the nested interfaces are the
 * callback shapes the show methods accept.
 */
public class UtilityDialog {
    /**
     * Fired when the user confirms in a delete or permission dialog, before that dialog is
     * dismissed.
     */
    public interface ClickAccept {
        void onClick();
    }

    /**
     * Fired by the close button of a delete or permission dialog; the delete-file and permission
     * dialogs also fire it when cancelled.
     */
    public interface ClickCancell {
        void onClick();
    }

    public interface ChoosePage {
        void onClick(LessonModel.Content choosenContent);
    }

    /**
     * Gets the search dialog's own RecyclerView along with the trimmed query, so the caller runs
     * the search and fills the list inside the dialog that is still open.
     */
    public interface BackRecycler {
        void onClick(RecyclerView recyclerView, String newText);
    }

    //>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> fields
    static Dialog dialogDeleteDb;
    /**
     * Each field here, like dialogDeleteDb above, holds the latest instance built by its show
     * method; a second show call overwrites the reference, and the older dialog can then no longer
     * be closed through the dismiss method.
     */
    static Dialog dialogAboutUs;
    static Dialog dialogSearchQuestion;
    static Dialog dialogDeleteFile;
    static Dialog dialogPermittion;
    static Dialog dialogDownload;
    static Dialog dialogSearchByPage;
    static Dialog dialogSearchByText;
    static Dialog dialogContactUs;
    static Dialog dialogDeleteAllDownload;
    static Dialog dialogLoadWithText;
    static Dialog dialogLoadingLesson;
    //>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> static Methods

    public static void showDialogLoadingLesson(Context context, Activity activity, LayVisibile layVisibile) {
        // Each call replaces the stored dialog, so dismissdialogLoadingLesson closes only this
        // newest one.
        dialogLoadingLesson = new Dialog(context);
        // requestFeature must come before setContentView, because Android rejects window features
        // once content has been added.
        dialogLoadingLesson.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogLoadingLesson.setContentView(R.layout.dialog_no_content);
        // Full screen width, with the height fitted to the content.
        dialogLoadingLesson.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets only the layout's own background show instead of
        // the default dialog frame.
        dialogLoadingLesson.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogLoadingLesson.setCancelable(true);
        // Cancelling this dialog finishes the whole host activity, so backing out of the loading
        // screen also leaves the screen behind it.
        dialogLoadingLesson.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                activity.finish();

            }
        });
        ConstraintLayout layNoContent = dialogLoadingLesson.findViewById(R.id.layNoContent);
        ConstraintLayout layloading = dialogLoadingLesson.findViewById(R.id.layloading);
        // The caller receives the loading layout and decides how it looks; this runs before show,
        // so the first frame already reflects that choice.
        layVisibile.onClick(layloading);


        dialogLoadingLesson.show();

    }

    /**
     * If no loading dialog was ever shown, the field is null; that exception, like any other from
     * dismiss, is swallowed, so the call then does nothing.
     */
    public static void dismissdialogLoadingLesson() {
        try {
            dialogLoadingLesson.dismiss();
        } catch (Exception ex) {
        }
    }

    public static void showDialogSearchByPage(Context context, ChoosePage choosePage, BackRecycler backRecycler) {

        // Same window setup as the loading dialog; the layout supplies a digit keypad, a text view
        // with the typed page, and a result list.
        dialogSearchByPage = new Dialog(context);
        dialogSearchByPage.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogSearchByPage.setContentView(R.layout.dialog_search_by_page);
        dialogSearchByPage.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogSearchByPage.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogSearchByPage.setCancelable(true);

        Button btnKey0 = dialogSearchByPage.findViewById(R.id.key_0);
        Button btnKey1 = dialogSearchByPage.findViewById(R.id.key_1);
        Button btnKey2 = dialogSearchByPage.findViewById(R.id.key_2);
        Button btnKey3 = dialogSearchByPage.findViewById(R.id.key_3);
        Button btnKey4 = dialogSearchByPage.findViewById(R.id.key_4);
        Button btnKey5 = dialogSearchByPage.findViewById(R.id.key_5);
        Button btnKey6 = dialogSearchByPage.findViewById(R.id.key_6);
        Button btnKey7 = dialogSearchByPage.findViewById(R.id.key_7);
        Button btnKey8 = dialogSearchByPage.findViewById(R.id.key_8);
        Button btnKey9 = dialogSearchByPage.findViewById(R.id.key_9);
        Button btnAcceptKey = dialogSearchByPage.findViewById(R.id.key_accept);
        Button btnBackKey = dialogSearchByPage.findViewById(R.id.key_back);

        // txtSearch is the keypad's only state: every key reads its current trimmed text, passes
        // it through pressKey and writes the result back.
        final TextView txtSearch = dialogSearchByPage.findViewById(R.id.txtSearch);
        RecyclerView recyclerView = dialogSearchByPage.findViewById(R.id.recyclerSearchByPage);

        btnAcceptKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is ignored; otherwise the caller gets the list and the trimmed page
                // number, e.g. pressing 1, 2 and then accept sends "12".
                if (txtSearch.getText().toString().trim().length() > 0) {
                    backRecycler.onClick(recyclerView, txtSearch.getText().toString().trim());
                }
            }
        });

        btnBackKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back removes the last digit through pressKey; on empty text the text stays
                // empty.
                txtSearch.setText(pressKey(txtSearch.getText().toString().trim(), "back"));
            }
        });

        // Each digit key appends its digit only when pressKey allows it, e.g. with "60" shown, key
        // 5 is refused because 605 exceeds 604, while key 4 gives "604".
        btnKey0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtSearch.setText(pressKey(txtSearch.getText().toString().trim(), "0"));
            }
        });

        btnKey1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtSearch.setText(pressKey(txtSearch.getText().toString().trim(), "1"));
            }
        });

        btnKey2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtSearch.setText(pressKey(txtSearch.getText().toString().trim(), "2"));
            }
        });

        btnKey3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtSearch.setText(pressKey(txtSearch.getText().toString().trim(), "3"));
            }
        });

        btnKey4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtSearch.setText(pressKey(txtSearch.getText().toString().trim(), "4"));
            }
        });

        btnKey5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtSearch.setText(pressKey(txtSearch.getText().toString().trim(), "5"));
            }
        });

        btnKey6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtSearch.setText(pressKey(txtSearch.getText().toString().trim(), "6"));
            }
        });

        btnKey7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtSearch.setText(pressKey(txtSearch.getText().toString().trim(), "7"));
            }
        });

        btnKey8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtSearch.setText(pressKey(txtSearch.getText().toString().trim(), "8"));
            }
        });

        btnKey9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtSearch.setText(pressKey(txtSearch.getText().toString().trim(), "9"));
            }
        });


        // Accept does not dismiss this dialog, so results stay visible; the caller closes it with
        // dismissDialogSearchByPage.
        dialogSearchByPage.show();
    }

    public static void dismissDialogSearchByPage() {
        try {
            dialogSearchByPage.dismiss();
        } catch (Exception ex) {
        }
    }

    public static void showDialogSearchByText(Context context, ChoosePage choosePage, BackRecycler backRecycler) {

        dialogSearchByText = new Dialog(context);
        dialogSearchByText.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogSearchByText.setContentView(R.layout.dialog_search_by_text);
        // Unlike the other dialogs, which wrap their height, this one fills the screen in both
        // directions.
        dialogSearchByText.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialogSearchByText.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogSearchByText.setCancelable(true);

        final EditText edtSearch = dialogSearchByText.findViewById(R.id.edtSearch);
        Button btnSearch = dialogSearchByText.findViewById(R.id.btnSearch);
        RecyclerView recyclerView = dialogSearchByText.findViewById(R.id.recyclerSearchByText);


        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs at least three characters after trimming: "  ab " becomes "ab" and only
                // shows a toast, while "abc" is passed to the caller together with the list to
                // fill.
                if (edtSearch.getText().toString().trim().length() > 2) {
                    backRecycler.onClick(recyclerView, edtSearch.getText().toString().trim());
                } else {
                    Toast.makeText(context, "حداقل طول متن برای جستجو 3 کارکتر است", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialogSearchByText.show();

    }

    public static void dismissDialogSearchByText() {
        try {
            dialogSearchByText.dismiss();
        } catch (Exception ex) {
        }
    }

    public static void showDialogContactUs(Context context) {
        dialogContactUs = new Dialog(context);
        dialogContactUs.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogContactUs.setContentView(R.layout.dialog_contact_us);
        dialogContactUs.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogContactUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogContactUs.setCancelable(true);

        // Both buttons hand a fixed number to UtilityPublic helpers: WhatsApp gets it in
        // international form with a plus prefix and an empty third argument, while the dialer gets
        // it in local form.
        ConstraintLayout btnCall = dialogContactUs.findViewById(R.id.btnCall);
        ConstraintLayout btnWhatsApp = dialogContactUs.findViewById(R.id.btnWhatsApp);

        btnWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilityPublic.sendTextByWhatsApp(context, "+989000000000", "");
            }
        });
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilityPublic.open_Dialer(context, "09000000000");
            }
        });


        // Neither button dismisses the dialog, so it stays open after the external action.
        dialogContactUs.show();
    }

    public static void dismissDialogContactUs() {
        try {
            dialogContactUs.dismiss();
        } catch (Exception ex) {
        }
    }

    /**
     * Shows the given text as its message; nothing here closes it except a cancel or
     * dismissDialogLoadWithText.
     */
    public static void showDialogLoadWithText(Context context, String text) {
        dialogLoadWithText = new Dialog(context);
        dialogLoadWithText.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogLoadWithText.setContentView(R.layout.dialog_load_with_text);
        dialogLoadWithText.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogLoadWithText.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogLoadWithText.setCancelable(true);

        TextView txt = dialogLoadWithText.findViewById(R.id.txtMessage);
        txt.setText(text);
        dialogLoadWithText.show();
    }

    public static void dismissDialogLoadWithText() {
        try {
            dialogLoadWithText.dismiss();
        } catch (Exception ex) {
        }
    }

    /**
     * Offers two search modes and reports the pick to clickKey as the exact string "btnText" or
     * "btnPage", which a receiver must match literally.
     */
    public static void showDialogSearchQuestion(Context context, ClickKey clickKey) {
        dialogSearchQuestion = new Dialog(context);
        dialogSearchQuestion.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogSearchQuestion.setContentView(R.layout.dialog_search_question);
        dialogSearchQuestion.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogSearchQuestion.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogSearchQuestion.setCancelable(true);
        ConstraintLayout btnPage = dialogSearchQuestion.findViewById(R.id.btnPage);
        ConstraintLayout btnText = dialogSearchQuestion.findViewById(R.id.btnText);
        btnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it may already open the chosen search
                // dialog; the dismiss then closes only the question dialog stored in the field.
                clickKey.onClick("btnText");
                dialogSearchQuestion.dismiss();
            }
        });

        btnPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickKey.onClick("btnPage");
                dialogSearchQuestion.dismiss();
            }
        });


        dialogSearchQuestion.show();
    }

    public static void dismissDialogSearchQuestion() {
        try {
            dialogSearchQuestion.dismiss();
        } catch (Exception ex) {
        }
    }

    /**
     * Only shows the download layout; closing it is left to a cancel or to dismissDialogDownlaod.
     */
    public static void showDialogDownload(Context context, ClickAccept accept, ClickCancell cencel) {
        dialogDownload = new Dialog(context);
        dialogDownload.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogDownload.setContentView(R.layout.dialog_download);
        dialogDownload.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogDownload.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDownload.setCancelable(true);

        dialogDownload.show();

    }

    public static void dismissDialogDownlaod() {
        try {
            dialogDownload.dismiss();
        } catch (Exception ex) {
        }
    }

    /**
     * Each button runs its callback before dismissing, so if the callback throws, the dialog stays
     * open.
     */
    public static void showDialogDeleteDb(Context context, ClickAccept clickAccept, ClickCancell cencel) {
        dialogDeleteDb = new Dialog(context);
        dialogDeleteDb.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogDeleteDb.setContentView(R.layout.dialog_delete_db);
        dialogDeleteDb.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogDeleteDb.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDeleteDb.setCancelable(true);

        TextView txtCancel = dialogDeleteDb.findViewById(R.id.txtCancel);
        TextView txtAccept = dialogDeleteDb.findViewById(R.id.txtAccept);

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cencel.onClick();
                dialogDeleteDb.dismiss();
            }
        });

        txtAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAccept.onClick();
                dialogDeleteDb.dismiss();
            }
        });

        dialogDeleteDb.show();
    }

    public static void dismissDialogDeleteDb() {
        try {
            dialogDeleteDb.dismiss();
        } catch (Exception ex) {
        }
    }

    /**
     * Static content only; it closes by cancel or through dismissDialogAboutUs.
     */
    public static void showDialogAboutUs(Context context) {
        dialogAboutUs = new Dialog(context);
        dialogAboutUs.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogAboutUs.setContentView(R.layout.dialog_about_us);
        dialogAboutUs.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogAboutUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogAboutUs.setCancelable(true);

        dialogAboutUs.show();
    }

    public static void dismissDialogAboutUs() {
        try {
            dialogAboutUs.dismiss();
        } catch (Exception ex) {
        }
    }

    /**
     * Reuses the delete-file layout and replaces its main text with a fixed question.
     */
    public static void showDialogDeleteAllDownload(Context context, ClickAccept clickAccept, ClickCancell clickCancell) {

        dialogDeleteAllDownload = new Dialog(context);
        dialogDeleteAllDownload.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogDeleteAllDownload.setContentView(R.layout.dialog_delete_file);
        dialogDeleteAllDownload.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogDeleteAllDownload.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDeleteAllDownload.setCancelable(true);

        TextView txtClose = dialogDeleteAllDownload.findViewById(R.id.txtClose);
        TextView txtAccept = dialogDeleteAllDownload.findViewById(R.id.txtAccept);

        TextView txt = dialogDeleteAllDownload.findViewById(R.id.txt);
        TextView txt1 = dialogDeleteAllDownload.findViewById(R.id.txt1);

        // setJustificationMode exists only from API 26 (Android O); the check keeps older devices
        // from calling a missing method, and the text keeps its default alignment there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            txt.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }

        txt.setText("آیا همه فایل\u200cهای دانلود شده حذف شود؟");

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCancell.onClick();
                dialogDeleteAllDownload.dismiss();
            }
        });

        txtAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAccept.onClick();
                dialogDeleteAllDownload.dismiss();
            }
        });

        dialogDeleteAllDownload.show();

    }

    public static void dismissDialogDeleteAllDownload() {
        try {
            dialogDeleteAllDownload.dismiss();
        } catch (Exception ex) {
        }
    }

    /**
     * Same layout and button flow as the delete-all dialog, but the question names the file using
     * modelDownload.
     */
    public static void showDialogDeleteFile(LessonDownloadWithCount modelDownload, Context context, ClickAccept clickAccept, ClickCancell clickClose) {
        dialogDeleteFile = new Dialog(context);
        dialogDeleteFile.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogDeleteFile.setContentView(R.layout.dialog_delete_file);
        dialogDeleteFile.setCancelable(true);

        dialogDeleteFile.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogDeleteFile.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txtClose = dialogDeleteFile.findViewById(R.id.txtClose);
        TextView txtAccept = dialogDeleteFile.findViewById(R.id.txtAccept);

        TextView txt = dialogDeleteFile.findViewById(R.id.txt);
        TextView txt1 = dialogDeleteFile.findViewById(R.id.txt1);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            txt.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }

        // Joins the parent title and the title with a space inside « » quotes; a null
        // modelDownload makes this line throw before the dialog is shown.
        txt.setText("آیا فایل « " + modelDownload.getPost_ParentTitle() + " " + modelDownload.getPost_title() + " » حذف گردد؟");

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickClose.onClick();
                dialogDeleteFile.dismiss();
            }
        });

        txtAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAccept.onClick();
                dialogDeleteFile.dismiss();
            }
        });

        // Cancelling also fires clickClose, so a cancel reaches the caller the same way as the
        // close button, and accept is reported only through clickAccept.
        dialogDeleteFile.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                clickClose.onClick();
                dialogDeleteFile.dismiss();
            }
        });

        dialogDeleteFile.show();

    }

    public static void dismissDialogDeleteFile() {
        try {
            dialogDeleteFile.dismiss();
        } catch (Exception ex) {
        }
    }

    /**
     * A permission prompt with the same two-button flow and cancel handling as the delete-file
     * dialog.
     */
    public static void showDialogPermition(Context context, ClickAccept clickAccept, ClickCancell clickClose) {
        dialogPermittion = new Dialog(context);
        dialogPermittion.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogPermittion.setContentView(R.layout.dialog_permition);
        dialogPermittion.setCancelable(true);

        dialogPermittion.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogPermittion.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txtClose = dialogPermittion.findViewById(R.id.txtClose);
        TextView txtAccept = dialogPermittion.findViewById(R.id.txtAccept);

        TextView txt = dialogPermittion.findViewById(R.id.txt);
        TextView txt1 = dialogPermittion.findViewById(R.id.txt1);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            txt.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }

        txt.setText("اپلیکیشن نیاز دارد برای ذخیره فایل به حافظه دسترسی داشته باشد");

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickClose.onClick();
                dialogPermittion.dismiss();
            }
        });

        txtAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAccept.onClick();
                dialogPermittion.dismiss();
            }
        });

        dialogPermittion.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                clickClose.onClick();
                dialogPermittion.dismiss();
            }
        });

        dialogPermittion.show();

    }

    public static void dismissDialogPermition() {
        try {
            dialogPermittion.dismiss();
        } catch (Exception ex) {
        }

    }

    // Applies a keypad press to the page number text; numbers are limited to three digits and at most 604
    public static String pressKey(String text, String numberKey) {

        // Back drops the last character, e.g. "60" becomes "6".
        if (numberKey.equals("back")) {
            try {
                // On empty text, substring(0, -1) throws StringIndexOutOfBoundsException; it is
                // caught and the empty text is returned unchanged.
                return text.substring(0, text.length() - 1);
            } catch (Exception ex) {
                ex.printStackTrace();
                return text;
            }
        } else {
            // Once three digits are present, every digit key is refused, e.g. "604" plus 1 stays
            // "604".
            if (text.length() < 3) {

                // The candidate is parsed before it is accepted: "60" + "5" gives 605, over the
                // limit, so "60" is returned; empty text plus a digit parses that digit alone, and
                // "0" + "3" parses as 3 and becomes "03".
                if (Integer.parseInt(text + numberKey) <= 604) {
                    text = text + numberKey;
                }

                return text;
            } else {
                return text;
            }
        }


    }

    //>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> Interface

    public interface ClickKey {
        /**
         * Receives the identifier string of the pressed button, e.g. "btnText" or "btnPage" from
         * the search-question dialog.
         */
        void onClick(String key);
    }

    /**
     * Receives the loading layout of the loading-lesson dialog before that dialog is shown, so the
     * caller can adjust it.
     */
    public interface LayVisibile {
        void onClick(ConstraintLayout constraintLayout);
    }
}
