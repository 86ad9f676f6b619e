/*
 * A form for adding or editing a house: the user picks community, residential quarter, building,
 * unit, room and identity from bottom-sheet pickers, then saves. The launching intent's "tag"
 * extra sets the mode, and edit mode also reads a serialized HouseInfoBean that the presenter uses
 * to fill the form. Each row tap asks the presenter for choices, which come back through
 * showPickAreaDialog. Scrolling the picker writes the current value into the model, and the pick
 * button tells the presenter which field to set. Saving loads user info when no real name is
 * stored; otherwise it adds or edits.
 */
package com.priderio.shequ.ui.activity.houseinfo;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priderio.shequ.R;
import com.priderio.shequ.bean.HouseInfoBean;
import com.priderio.shequ.ui.activity.ChangeOwnerSuccessActivity;
import com.priderio.shequ.ui.activity.mymy.MyMyActivity;
import com.priderio.shequ.widget.BaseDialog;
import com.priderio.shequ.widget.PickValueView;
import com.lv.baselibs.app.AppConfig;
import com.lv.baselibs.base.BaseMvpActivity;

public class HouseInfoActivity extends BaseMvpActivity<HouseInfoPresenter> implements PickValueView.onSelectedChangeListener, HouseInfoContract.View {

    @BindView(R.id.tv_community_title)
    TextView tv_community_title;
    @BindView(R.id.tv_residential_quarters_title)
    TextView tv_residential_quarters_title;
    @BindView(R.id.tv_build_title)
    TextView tv_build_title;
    @BindView(R.id.tv_unit_title)
    TextView tv_unit_title;
    @BindView(R.id.tv_room_title)
    TextView tv_room_title;
    @BindView(R.id.tv_identity_title)
    TextView tv_identity_title;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.tv_dialog_del_house_del)
    TextView tv_dialog_del_house_del;
    @BindView(R.id.tv_dialog_title)
    TextView tv_dialog_title;
    @BindView(R.id.rl_dialog_del_house_all)
    RelativeLayout rl_dialog_del_house_all;

    private Dialog dialog;

    /**
     * Mode from the intent extra "tag": "1" adds and EDIT_TAG edits. initView calls equals on it,
     * so the launching intent must supply it.
     */
    private String tag;
    private final static String EDIT_TAG = "2";
    /**
     * Read only in edit mode; otherwise it stays null and the form starts empty.
     */
    private HouseInfoBean houseInfoBean;

    /**
     * Result code that setResultData reports back to the caller.
     */
    private final static int BIND_ADDRESS_SUCCESS = 998;

    @Override
    protected void getIntent(Intent intent) {
        tag = getIntent().getStringExtra("tag");
        if (!TextUtils.isEmpty(tag) && tag.equals(EDIT_TAG)) {
            houseInfoBean = (HouseInfoBean) getIntent().getSerializableExtra("houseInfo");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_info;
    }

    @Override
    protected void initView() {
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setTextColor(getResources().getColor(R.color.font_color));
        tv_right.setText(getResources().getString(R.string.save));
        // Any tag other than "1" gets the edit title, but the form is filled only for EDIT_TAG
        // with a bean present.
        if (tag.equals("1")) {
            setTitle(getResources().getString(R.string.add_my_house));
        } else {
            setTitle(getResources().getString(R.string.edit_house));
        }
        setYellowBg();
        if (tag.equals(EDIT_TAG) && null != houseInfoBean) {
            mPresenter.setHouseInfo(houseInfoBean);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected HouseInfoPresenter createPresenter() {
        return new HouseInfoPresenter();
    }

    /**
     * One handler serves the six picker rows, both save buttons, and the confirmation panel bound
     * in this layout.
     */
    @OnClick({R.id.ll_community_all, R.id.ll_residential_quarters_all, R.id.ll_build_all, R.id.ll_unit_all,
            R.id.ll_room_all, R.id.ll_identity_all, R.id.tv_right, R.id.bt_save, R.id.rl_dialog_del_house_all,
            R.id.tv_dialog_del_house_cancle, R.id.tv_dialog_del_house_del
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_community_all:
                mPresenter.getCommunityList();
                break;
            case R.id.ll_residential_quarters_all:
                mPresenter.getResidentialQuartersList();
                break;
            case R.id.ll_build_all:
                mPresenter.getBuildList();
                break;
            case R.id.ll_unit_all:
                mPresenter.getUnitList();
                break;
            case R.id.ll_room_all:
                mPresenter.getRoomList();
                break;
            case R.id.ll_identity_all:
                mPresenter.getIdentityList();
                break;
            case R.id.tv_right:
            case R.id.bt_save:
                // "0" is the plain save flag; "1" is sent only from the confirm button of the
                // in-layout panel that showBindingDialog reveals.
                saveInfo("0");
                break;
            case R.id.rl_dialog_del_house_all:
            case R.id.tv_dialog_del_house_cancle:
                hideBindingDialog();
                break;
            case R.id.tv_dialog_del_house_del:
                saveInfo("1");
                // The panel is hidden right after the "1" save is handed on, so it does not wait
                // for the request's outcome.
                hideBindingDialog();
                break;
        }
    }

    @Override
    public void saveInfo(String tag) {
        // With no stored real name, the flag goes to getUserInfo instead of to a save or edit
        // call.
        if (TextUtils.isEmpty(AppConfig.getRealName())) {
            mPresenter.getUserInfo(tag);
        } else if (!this.tag.equals(EDIT_TAG)) {
            mPresenter.saveRoomInfo(tag);
        } else {
            mPresenter.editRoomInfo(tag);
        }
    }

    @Override
    public void showImproveInformationDialog(String msg) {
        // Builds a separate BaseDialog from the delete-house layout and relabels its title and
        // confirm button; confirm closes it and opens MyMyActivity.
        BaseDialog dialog = new BaseDialog(this, R.style.BaseDialog_Sec, R.layout.dialog_del_house);
        RelativeLayout rl_dialog_del_house_all = dialog.findViewById(R.id.rl_dialog_del_house_all);
        rl_dialog_del_house_all.setVisibility(View.VISIBLE);
        TextView tv_dialog_title = dialog.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText(getResources().getString(R.string.improve_information_hint));
        TextView bt_sure = dialog.findViewById(R.id.tv_dialog_del_house_del);
        bt_sure.setText(getResources().getString(R.string.confirm));
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(MyMyActivity.class);
            }
        });
        TextView tv_cancle = dialog.findViewById(R.id.tv_dialog_del_house_cancle);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void setResultData() {
        // Sets only the result code, with no data intent, and does not finish the screen.
        setResult(BIND_ADDRESS_SUCCESS);
    }

    @Override
    public void onSelected(PickValueView picker, Object scrollUnit, Object proCityObject, Object proCityDistrict) {
        // Overwrites the model's value with the picker's current item as text, the same slot
        // showPickAreaDialog seeds with defaultValue.
        mPresenter.getModel().setDefaultValue(scrollUnit.toString());
    }

    @Override
    public void showPickAreaDialog(String[] data, String defaultValue, int tag, String title) {
        // A null array shows nothing, so the row tap has no visible effect.
        if (data != null) {
            mPresenter.getModel().setDefaultValue(defaultValue);
            // The field is replaced on every call, and the pick listener dismisses whichever
            // dialog the field holds when it is clicked.
            dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_pick_view, null);
            PickValueView pv_info_pick = inflate.findViewById(R.id.pv_info_pick);
            TextView tv_pick = inflate.findViewById(R.id.tv_pick);
            TextView tv_title = inflate.findViewById(R.id.tv_title);
            tv_title.setText(title);
            pv_info_pick.setOnSelectedChangeListener(this);
            tv_pick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This tag is the int parameter, not the mode: 1 community, 2 residential
                    // quarter, 3 building, 4 unit, 5 room, 6 identity; any other value only closes
                    // the dialog.
                    switch (tag) {
                        case 1:
                            mPresenter.setCommunityInfo();
                            break;
                        case 2:
                            mPresenter.setResidentialQuartersInfo();
                            break;
                        case 3:
                            mPresenter.setBuildInfo();
                            break;
                        case 4:
                            mPresenter.setUnitInfo();
                            break;
                        case 5:
                            mPresenter.setRoomInfo();
                            break;
                        case 6:
                            mPresenter.setIdentityInfo();
                            break;
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            pv_info_pick.setValueData(data, defaultValue);
            dialog.setContentView(inflate);

            // A view inflated with a null root has no layout params until setContentView adds it,
            // so this must come after that call; the width is then set to the full screen width in
            // pixels.
            ViewGroup.LayoutParams params = inflate.getLayoutParams();
            params.width = getResources().getDisplayMetrics().widthPixels;
            inflate.setLayoutParams(params);

            // Anchors the sheet to the bottom of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.ActionSheetDialogStyle);
            dialog.show();
        }
    }

    @Override
    public void setCommunityTitle(String title) {
        tv_community_title.setText(title);
    }

    @Override
    public void setResidentialQuartersTitle(String title) {
        tv_residential_quarters_title.setText(title);
    }

    @Override
    public void setBuildTitle(String title) {
        tv_build_title.setText(title);
    }

    @Override
    public void setUnitTitle(String title) {
        tv_unit_title.setText(title);
    }

    @Override
    public void setRoomTitle(String title) {
        tv_room_title.setText(title);
    }

    @Override
    public void setIdentityTitle(String title) {
        tv_identity_title.setText(title);
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showBindingDialog(String msg) {
        tv_dialog_title.setText(msg);
        tv_dialog_del_house_del.setText(getResources().getString(R.string.confirm));
        rl_dialog_del_house_all.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBindingDialog() {
        // Hides the panel only; its title and button text stay until the next showBindingDialog.
        rl_dialog_del_house_all.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void toChangeOwnerSuccess() {
        startActivity(ChangeOwnerSuccessActivity.class);
    }
}
