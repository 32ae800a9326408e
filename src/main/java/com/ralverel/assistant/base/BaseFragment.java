package com.ralverel.assistant.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

/**
 * Base of every fragment: inflates the binding named by the type argument, hands it to onInitView
 * once the view exists, and calls lazyLoad on the first resume.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;
    public FragmentActivity context;
    private boolean loaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The field holds the host activity, not the Context passed in.
        this.context = requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is passed for layout params only; the fragment manager attaches the root.
        binding = BindingFactory.inflate(getClass(), BaseFragment.class, inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onInitView runs only once the view exists, so binding is set by then.
        onInitView(savedInstanceState, binding, requireActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag lives on the fragment instance, so lazyLoad runs once per instance, not once
        // per resume or view recreation.
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }

    /**
     * Every piece of text from start to the next end that holds no other start, markers included:
     * for JSON text and braces, each innermost object in order.
     */
    public List<String> innermostPieces(String text, String start, String end) {
        List<String> pieces = new ArrayList<>();
        int from = 0;
        // Worked example: "{a{b}c}{d}" with "{" and "}" gives ["{b}", "{d}"]; the outer "}" at
        // index 6 is skipped. The end marker must be non-empty, or from never moves forward.
        for (int close = text.indexOf(end); close >= 0; close = text.indexOf(end, from)) {
            int open = text.lastIndexOf(start, close);
            // If open is before from, the nearest start was already used by an earlier piece, so
            // this end has no start of its own.
            if (open >= from) {
                pieces.add(text.substring(open, close + end.length()));
            }
            from = close + end.length();
        }
        return pieces;
    }

    /** The text between the first start and the end after it. */
    public String textBetween(String text, String start, String end) {
        return AppUtils.between(text, start, end);
    }

    /** Arguments holding one text, which a fragment that the system restores gets back. */
    public static Bundle arguments(String key, String value) {
        Bundle arguments = new Bundle();
        arguments.putString(key, value);
        return arguments;
    }

    public abstract void onInitView(Bundle savedInstanceState, VB binding, FragmentActivity activity);

    public abstract void lazyLoad();
}
