/*
 * Fills the seven view fields of a contacts list row holder from a row view, and later clears them
 * again. The constructor looks up each view by id in the row and casts it to the field's type.
 * unbind nulls the same fields and may run only once per binding.
 */
package com.selrotix.voiceservice.contacts.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.voiceservice.R;

/**
 * Adapter_ViewHolder视图绑定
 */
public class ContactsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * This is the holder whose fields get filled. unbind sets it to null, which marks the binding
     * as cleared.
     */
    private ContactsAdapter.ViewHolder target;

    @UiThread
    public ContactsAdapter$ViewHolder_ViewBinding(ContactsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the row layout lacks the id or the
        // view has another type. A layout change therefore fails at bind time instead of leaving a
        // null field.
        target.itemContactsName = Utils.findRequiredViewAsType(source, R.id.item_contacts_name, "field 'itemContactsName'", TextView.class);
        target.itemContactsType = Utils.findRequiredViewAsType(source, R.id.item_contacts_type, "field 'itemContactsType'", TextView.class);
        target.itemContactsPhone = Utils.findRequiredViewAsType(source, R.id.item_contacts_phone, "field 'itemContactsPhone'", TextView.class);
        target.itemContactsMechanismName = Utils.findRequiredViewAsType(source, R.id.item_contacts_mechanism_name, "field 'itemContactsMechanismName'", TextView.class);
        target.itemContactsCall = Utils.findRequiredViewAsType(source, R.id.item_contacts_call, "field 'itemContactsCall'", ImageView.class);
        target.itemContactsDelete = Utils.findRequiredViewAsType(source, R.id.item_contacts_delete, "field 'itemContactsDelete'", ImageView.class);
        target.itemContactsRevise = Utils.findRequiredViewAsType(source, R.id.item_contacts_revise, "field 'itemContactsRevise'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ContactsAdapter.ViewHolder target = this.target;
        // A second call to unbind ends here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding keeps nothing of
        // the holder afterwards.
        this.target = null;

        target.itemContactsName = null;
        target.itemContactsType = null;
        target.itemContactsPhone = null;
        target.itemContactsMechanismName = null;
        target.itemContactsCall = null;
        target.itemContactsDelete = null;
        target.itemContactsRevise = null;
    }
}
