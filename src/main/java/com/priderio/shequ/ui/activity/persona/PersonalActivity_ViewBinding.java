/*
 * Binds the four views that PersonalActivity uses to their layout ids and clears them again on
 * unbind. Each lookup fails at once if the view is missing or has another type, so the layout must
 * contain all four ids.
 */
package com.priderio.shequ.ui.activity.persona;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonalActivity_ViewBinding implements Unbinder {
    private PersonalActivity target;

    public PersonalActivity_ViewBinding(PersonalActivity target) {
        // With no explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalActivity_ViewBinding(PersonalActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_personal, "field 'recyclerView'", RecyclerView.class);
        target.et_personal = Utils.findRequiredViewAsType(source, R.id.et_personal, "field 'et_personal'", EditText.class);
        target.refreshLayout_month = Utils.findRequiredViewAsType(source, R.id.refreshLayout_month, "field 'refreshLayout_month'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PersonalActivity target = this.target;
        // A second unbind throws, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.recyclerView = null;
        target.et_personal = null;
        target.refreshLayout_month = null;
    }
}
