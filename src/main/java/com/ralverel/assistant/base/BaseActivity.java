package com.ralverel.assistant.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Base of every screen: inflates the binding named by the type argument through its static
 * inflate(LayoutInflater, ViewGroup, boolean), shows it and hands over to initActivity.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB binding;
    public Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The binding is the type argument that the subclass gives BaseActivity. The parent is
        // null, and the root is then set as the content view.
        binding = BindingFactory.inflate(getClass(), BaseActivity.class, getLayoutInflater(), null);
        setContentView(binding.getRoot());
        // initActivity runs last, so binding, context and the content view are all ready when it
        // starts.
        initActivity(savedInstanceState);
    }

    public abstract void initActivity(Bundle savedInstanceState);

    public VB getBinding() {
        return binding;
    }
}
