/*
 * Shows contacts as list rows, each with a name, type, phone, organization and three action icons.
 * A mode string given at construction decides which icons show: "1" shows only the call icon, and
 * any other value shows only delete and revise. Icon taps do no work here; they pass the row
 * position to the listener set for that action. The owning screen must therefore register
 * listeners for the icons its mode makes visible.
 */
package com.selrotix.voiceservice.contacts.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.core.base.BaseRecyclersAdapter;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.information.model.ContactCountMode;

import java.util.List;

/**
 * 通讯录适配器
 */
public class ContactsAdapter extends BaseRecyclersAdapter<ContactCountMode.ListBean> {

    /**
     * 是否编辑状态
     */
    private String type;

    /**
     * These are set only through the setters below and have no default, so the owning screen must
     * supply them.
     */
    private OnDeleteClickListener onDeleteClickListener;
    private OnReviseClickListener onReviseClickListener;
    private OnCallClickListener onCallClickListener;

    /**
     * type is read on every bind, so it fixes the icon set for the whole list. For example, the
     * edit screen passes "2" and its rows get delete and revise icons.
     */
    public ContactsAdapter(Context mContext, List<ContactCountMode.ListBean> list, String type) {
        super(mContext, list);
        this.type = type;
    }

    @Override
    protected int getLayout() {
        return R.layout.item_contacts;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Called for each row with its bean and position. The holder check skips any holder that
     * createViewHolder did not make.
     */
    @Override
    protected void bingView(RecyclerView.ViewHolder holder, final ContactCountMode.ListBean bean, final int pos) {
        if (holder instanceof ViewHolder) {
            // Both branches set all three icons, because a recycled row may still carry the
            // visibility from its previous bind.
            if ("1".equals(type)) {
                ((ViewHolder) holder).itemContactsCall.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).itemContactsDelete.setVisibility(View.GONE);
                ((ViewHolder) holder).itemContactsRevise.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).itemContactsCall.setVisibility(View.GONE);
                ((ViewHolder) holder).itemContactsDelete.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).itemContactsRevise.setVisibility(View.VISIBLE);
            }
            ((ViewHolder) holder).itemContactsDelete.setOnClickListener(new View.OnClickListener() {
                // Listeners are created again on each bind, so the pos captured here always
                // matches the row now shown.
                @Override
                public void onClick(View v) {// 删除
                    onDeleteClickListener.onDeleteClick(pos);
                }
            });

            ((ViewHolder) holder).itemContactsRevise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {// 修改
                    onReviseClickListener.onReviseClick(pos);
                }
            });

            ((ViewHolder) holder).itemContactsCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {// call
                    onCallClickListener.onCallClick(pos);
                }
            });
            // A null or empty name shows a placeholder instead of blank text. The organization
            // below is handled the same way with its own placeholder.
            if (TextUtils.isEmpty(bean.getUserName())) {
                ((ViewHolder) holder).itemContactsName.setText("(未完善)");
            } else {
                ((ViewHolder) holder).itemContactsName.setText(bean.getUserName());
            }
            if (TextUtils.isEmpty(bean.getOrganization())) {
                ((ViewHolder) holder).itemContactsMechanismName.setText("未完善");
            } else {
                ((ViewHolder) holder).itemContactsMechanismName.setText(bean.getOrganization());
            }
            ((ViewHolder) holder).itemContactsPhone.setText(bean.getPhone());
            ((ViewHolder) holder).itemContactsType.setText(bean.getType());

        }

    }

    /**
     * The listener is only read when a tap happens, so it may be set after the adapter is
     * attached.
     */
    public void setDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public void setReviseClickListener(OnReviseClickListener onReviseClickListener) {
        this.onReviseClickListener = onReviseClickListener;
    }

    public void setCallClickListener(OnCallClickListener onCallClickListener) {
        this.onCallClickListener = onCallClickListener;
    }

    /**
     * Its fields are package-private so the generated binding class in the same package can assign
     * them. The constructor calls ButterKnife.bind to fill them.
     */
    public class ViewHolder extends BaseRecyclersAdapter<ContactCountMode.ListBean>.Holder {

        @BindView(R.id.item_contacts_name)
        TextView itemContactsName;
        @BindView(R.id.item_contacts_type)
        TextView itemContactsType;
        @BindView(R.id.item_contacts_phone)
        TextView itemContactsPhone;
        @BindView(R.id.item_contacts_mechanism_name)
        TextView itemContactsMechanismName;
        @BindView(R.id.item_contacts_call)
        ImageView itemContactsCall;
        @BindView(R.id.item_contacts_delete)
        ImageView itemContactsDelete;
        @BindView(R.id.item_contacts_revise)
        ImageView itemContactsRevise;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each listener receives the adapter position of the tapped row, and the owner maps that
     * position back into its own list.
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(int position);
    }

    public interface OnReviseClickListener {
        void onReviseClick(int position);
    }

    public interface OnCallClickListener {
        void onCallClick(int position);
    }
}
