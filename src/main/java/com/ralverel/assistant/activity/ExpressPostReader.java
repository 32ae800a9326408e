/*
 * Handles ExpressActivity's POST parse answer after closing the loading dialog. A body containing
 * "http" is cut into pieces, and each piece goes to a SaveResultRunnable on a new thread. Any
 * other body, or an exception along the way, hides the result area and shows 解析失败.
 */
package com.ralverel.assistant.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.assistant.databinding.ActivityExpressBinding;

import app.util.AppUtils;
import app.util.BodyReader;

/** The answer of ExpressActivity's POST parse request, as its helpers name it. */
public class ExpressPostReader extends BodyReader {
    public final ExpressActivity activity;
    private final ActivityExpressBinding binding;
    private final Context context;

    public ExpressPostReader(ExpressActivity activity) {
        super(2);
        this.activity = activity;
        this.binding = activity.binding;
        this.context = activity.context;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public final void onSuccess(Object body) {
        String bodyRead = (String) body;
        AppUtils.loadingDialog.dismiss();
        try {
            if (bodyRead.contains("http")) {
                // Each fragment of the response that follows "http" is handled on its own thread
                for (String value :
                        AppUtils.between(bodyRead, "http", "")
                                .split("http")) {

                    new Thread(new SaveResultRunnable(this, value, 0)).start();
                }
            } else {
                TransitionManager.beginDelayedTransition(
                        binding.getRoot(),
                        new AutoTransition());
                binding.linear.setVisibility(View.INVISIBLE);
                Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception error) {
            error.printStackTrace();
            // The catch repeats the else branch, so a thrown error and a body without links look
            // the same to the user.
            TransitionManager.beginDelayedTransition(
                    binding.getRoot(), new AutoTransition());
            binding.linear.setVisibility(View.INVISIBLE);
            Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // A failed request only closes the loading dialog; it shows no toast and leaves the result
        // area as it is.
        AppUtils.loadingDialog.dismiss();
    }
}
