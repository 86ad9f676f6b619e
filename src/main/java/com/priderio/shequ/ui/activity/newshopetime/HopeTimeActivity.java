/*
 * Lets the user pick an expected handling time and returns it to the caller through setResult and
 * finish. The left list offers today, tomorrow and as soon as possible, and is built locally. The
 * right list of time slots arrives from the presenter in DateListHopeTime. A left pick of "as soon
 * as possible" (id 3) returns at once. A left pick of the other two only stores the day in name
 * and name_id, which are combined with the slot chosen on the right. Tapping the close icon or the
 * outer layout closes without setting a result.
 */
package com.priderio.shequ.ui.activity.newshopetime;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.priderio.shequ.adapter.HopeTimeLeftAdapter;
import com.priderio.shequ.adapter.HopeTimeRigthAdapter;
import com.priderio.shequ.bean.HopeTimeLeftBean;
import com.priderio.shequ.bean.HopeTimeRightBean;
import com.priderio.shequ.widget.AndroidBug5497Workaround;
import com.lv.baselibs.app.BaseApplication;
import com.lv.baselibs.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class HopeTimeActivity extends BaseMvpActivity<HopeTimePresenter> implements HopeTimeContract.View, View.OnClickListener {
    @BindView(R.id.rl_hope_time_rl)
    RelativeLayout rl_hope_time_rl;
    @BindView(R.id.iv_hope_time_close)
    ImageView iv_hope_time_close;
    @BindView(R.id.rv_hope_time_left)
    RecyclerView rv_hope_time_left;
    @BindView(R.id.rv_hope_time_rigth)
    RecyclerView rv_hope_time_rigth;
    /**
     * Every selection path passes this same code to setResult.
     */
    private int APPROVAL_RESULT_CODE=575;//跳转本界面 标识
    /**
     * Defaults match the first left item, which starts selected, so picking a slot without
     * touching the left list returns today with id "1".
     */
    private String name="今天";
    private String name_id="1";
    private HopeTimeLeftAdapter leftAdapter;
    private HopeTimeRigthAdapter rigthAdapter;

    @Override
    protected HopeTimePresenter createPresenter() {
        return new HopeTimePresenter();
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    protected void initData() {
        // The slot request is only started here; the left list is built right away, and the right
        // list appears later when the presenter calls DateListHopeTime.
        mPresenter.getHopeTime();
        initLeftData();
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initListener() {
        AndroidBug5497Workaround.assistActivity(this);
        rl_hope_time_rl.setOnClickListener(this);
        iv_hope_time_close.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hope_time;
    }

    @Override
    protected void initView() {

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_hope_time_close:
                finish();
                break;
            case R.id.rl_hope_time_rl:
                finish();
                break;
            default:
                break;
        }
    }
    private   void  initLeftData(){
        List<HopeTimeLeftBean> list=new ArrayList<>();
        list.add(new HopeTimeLeftBean(1,"今天"));
        list.add(new HopeTimeLeftBean(2,"明天"));
        list.add(new HopeTimeLeftBean(3,"尽快处理"));
        leftAdapter=new HopeTimeLeftAdapter(list, BaseApplication.getContext());
        // Index 0 is highlighted so the display agrees with the default name and name_id.
        leftAdapter.setSelection(0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApplication.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_hope_time_left.setLayoutManager(layoutManager);
        rv_hope_time_left.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new HopeTimeLeftAdapter.  OnItemClickListener() {
            @Override
            public void onClick(int position, int id, String name) {
                leftAdapter.setSelection(position);
                leftAdapter.notifyDataSetChanged();
                // "As soon as possible" returns only HopeTime and hope_id, with no hope_time
                // extra, because no slot is chosen.
                if(id==3){
                    Intent intent = new Intent();
                    intent.putExtra("HopeTime",name);
                    intent.putExtra("hope_id",""+id);
                    setResult(APPROVAL_RESULT_CODE,intent);
                    finish();

                }else {
                    // Today or tomorrow is kept until a slot is tapped; the left adapter's id
                    // becomes the hope_id string.
                    HopeTimeActivity.this.name=name;
                    HopeTimeActivity.this.name_id=String.valueOf(id);
                }


            }
        });
    }

    @Override
    public void DateListHopeTime(List<HopeTimeRightBean> list) {


        // A null list leaves the right side without an adapter, so no slot can be chosen.
        if(list!=null){
            rigthAdapter=new HopeTimeRigthAdapter(list, BaseApplication.getContext());

            rigthAdapter.setSelection(0);
            LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApplication.getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_hope_time_rigth.setLayoutManager(layoutManager);
            rv_hope_time_rigth.setAdapter(rigthAdapter);
            rigthAdapter.setOnItemClickListener(new HopeTimeRigthAdapter.  OnItemClickListener() {
                @Override
                public void onClick(int position, String s, String e) {
                    rigthAdapter.setSelection(position);
                    rigthAdapter.notifyDataSetChanged();

                    Intent intent = new Intent();
                    // With day "明天" (id 2) and slot s "09:00", e "11:00", HopeTime is "明天
                    // 09:00-11:00" with two spaces, hope_time is "09:00-11:00" and hope_id is "2".
                    intent.putExtra("HopeTime",name+"  "+s+"-"+e);
                    intent.putExtra("hope_time",s+"-"+e);
                    intent.putExtra("hope_id",name_id);
                    setResult(APPROVAL_RESULT_CODE,intent);
                    finish();

                }
            });
        }


    }
}
