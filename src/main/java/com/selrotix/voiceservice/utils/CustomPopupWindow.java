package com.selrotix.voiceservice.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.selrotix.core.base.BaseRecyclersAdapter;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.information.model.FIndDataTypeMode;
import com.selrotix.voiceservice.information.view.TypeAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the labels of a dictionary. A tap posts the chosen label on EventBus, or its value in the
 * "1" form, and closes the window.
 */
public class CustomPopupWindow extends PopupWindow {

    public CustomPopupWindow(Activity activity, List<FIndDataTypeMode.ListBean> list) {
        this(activity, list, null);
    }

    public CustomPopupWindow(Activity activity, final List<FIndDataTypeMode.ListBean> list, final String type) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_type, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TypeAdapter adapter = new TypeAdapter(activity, list);
        adapter.setOnItemClickListener(new BaseRecyclersAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                FIndDataTypeMode.ListBean bean = list.get(position);
                EventBus.getDefault().post("1".equals(type) ? bean.getValue() : bean.getLabel());
                dismiss();
            }
        });
        RecyclerView recycler = getContentView().findViewById(R.id.popup_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
