/*
 * Connects the edit screen's fields to views in its layout and routes taps on the back icon to its
 * onClick. The one-argument constructor searches the window's decor view. unbind nulls the fields,
 * removes the click listener, and may run only once.
 */
package com.selrotix.voiceservice.contacts.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.voiceservice.R;

/**
 * 通讯录编辑页视图绑定
 */
public class ContactsEditActivity_ViewBinding implements Unbinder {
    private ContactsEditActivity target;
    /**
     * Kept so that unbind can remove the listener attached to this view.
     */
    private View contactsBackView;

    @UiThread
    public ContactsEditActivity_ViewBinding(ContactsEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactsEditActivity_ViewBinding(final ContactsEditActivity target, View source) {
        this.target = target;

        View view;
        // Looked up first as a plain View, because the same view serves both the field and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.contacts_back, "field 'contactsBack' and method 'onClick'");
        target.contactsBack = Utils.castView(view, R.id.contacts_back, "field 'contactsBack'", ImageView.class);
        contactsBackView = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.contactsRecyclerView = Utils.findRequiredViewAsType(source, R.id.contacts_recyclerView, "field 'contactsRecyclerView'", RecyclerView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ContactsEditActivity target = this.target;
        // A second call to unbind ends here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contactsBack = null;
        target.contactsRecyclerView = null;
        target.parent = null;

        // Removing the listener stops the view from calling into the released activity.
        contactsBackView.setOnClickListener(null);
        contactsBackView = null;

    }
}
