package com.ralverel.assistant.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.assistant.databinding.ActivityExpressBinding;

import androidx.profileinstaller.DeferredPairTask;

import app.util.AppUtils;
import app.util.BodyReader;

/** The answer of ExpressActivity's GET parse request, as its helpers name it. */
public class ExpressGetReader extends BodyReader {
    public final ExpressActivity activity;
    private final ActivityExpressBinding binding;
    private final Context context;

    public ExpressGetReader(ExpressActivity activity) {
        super(2);
        this.activity = activity;
        this.binding = activity.binding;
        this.context = activity.context;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public final void onSuccess(Object body) {
        // The cast sits outside the try, so a non-String body throws to the caller instead of
        // showing the failure toast.
        String bodyRead = (String) body;
        // Closed before the body is examined, so every answer ends the loading state.
        AppUtils.loadingDialog.dismiss();
        // split drops the "http" separators and any trailing empty pieces, so no fragment handed
        // to a thread starts with "http".
        try {
            // A response counts as parsed only if it contains
            // "http". Otherwise the result area is hidden and a
            // failure toast is shown.
            if (bodyRead.contains("http")) {
                // Each fragment of the response that follows "http" is handled on its own thread
                for (String value :
                        AppUtils.between(bodyRead, "http", "")
                                .split("http")) {
                    // The text is split on "http", and each fragment
                    // starts its own probing thread, so a response with
                    // three links starts three threads.
                    new Thread(new DeferredPairTask(3, this, value)).start();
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
            // Any exception, including one thrown while starting threads, gets the same hidden
            // result area and toast as a body without a link.
            error.printStackTrace();
            TransitionManager.beginDelayedTransition(
                    binding.getRoot(), new AutoTransition());
            binding.linear.setVisibility(View.INVISIBLE);
            Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    // A failed request only closes the loading dialog; the result
    // area and the input are left unchanged.
    @Override
    public void onFailure(Exception exception) {
        AppUtils.loadingDialog.dismiss();
    }
}
