/*
 * Shows one event's detail image and a join button, loading the event from the server by an id
 * passed in the launching Intent. initData parses the "Rotation_id" extra and asks
 * ExercisePresenter to fetch it, and the presenter then pushes each field back through the
 * ExerciseContract.View callbacks below. The content image URL goes to ImageLoad together with
 * this activity's handler, and a Bitmap that arrives on that handler is drawn in the zoomable
 * image view. The join button opens DetailPayActivity with the event id and amount. When a fetch
 * fails with the login error code, the presenter sets isReset, and the next onResume fetches
 * again.
 */
package com.priderio.shequ.ui.activity.exercise;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.priderio.shequ.ui.activity.detailpay.DetailPayActivity;
import com.priderio.shequ.utils.ImageLoad;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lv.baselibs.base.BaseMvpActivity;

public class ExerciseActivity extends BaseMvpActivity<ExercisePresenter> implements ExerciseContract.View {


    @BindView(R.id.bt_exercise_join)
    Button bt_exercise_join;
    @BindView(R.id.iv_img)
    SubsamplingScaleImageView imageView;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    private int codes = 0;
    private int sign_id = 0;
    private int Rotationid;
    private boolean isReset = false;
    /**
     * Sent to DetailPayActivity when Activity_amount has not been called before the button is
     * tapped.
     */
    private String activity_amount = "1";
    /**
     * A Handler created with no Looper argument binds to the thread that builds this field, which
     * is the thread constructing the activity. Only a message whose what is 133 and whose obj is
     * non-null is drawn, and its obj is cast to Bitmap; any other message is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100 + 33) {
                if (msg.obj != null) {
                    Bitmap bitmap = (Bitmap) msg.obj;
                    imageView.setImage(ImageSource.bitmap(bitmap));
                }
            }
        }
    };

    @Override
    protected ExercisePresenter createPresenter() {
        return new ExercisePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        titlebar.setBackgroundColor(getResources().getColor(R.color.main_color));
        setTitle(getResources().getString(R.string.deta_join));
        // A null or empty extra skips the fetch and leaves Rotationid at 0. A non-numeric string
        // makes parseInt throw NumberFormatException, and "12" becomes 12.
        String Rotaion_id = getIntent().getStringExtra("Rotation_id");
        if (!TextUtils.isEmpty(Rotaion_id)) {
            Rotationid = Integer.parseInt(Rotaion_id);
            mPresenter.getExercise(Rotationid);
        }
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches at most once per failure, for example on returning from a login screen, and
        // then clears the flag so later resumes do not fetch again.
        if (isReset) {
            mPresenter.getExercise(Rotationid);
            isReset = false;
        }

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void Id(int id) {
        // The listener is attached only after the presenter delivers an id, so until then the
        // button has no click handler from this class. The amount is read when the button is
        // tapped, so the latest value from Activity_amount is used. The id travels as a string, so
        // 42 becomes "42".
        bt_exercise_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("activity_id", id + "");
                intent.putExtra("activity_amount", activity_amount);
                intent.setClass(ExerciseActivity.this, DetailPayActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    public void Content_image(String content_image) {
        // A null or empty URL starts no image load, so the image view keeps whatever it already
        // shows.
        if (!TextUtils.isEmpty(content_image)) {
            ImageLoad.returnBitMap(content_image, handler);
        }
    }

    @Override
    public void Activity_amount(String activity_amount) {
        this.activity_amount = activity_amount;
    }

    @Override
    public void Activity_status(Integer activity_status) {

    }

    @Override
    public void App_share_url(String app_share_url) {

    }

    @Override
    public void Share_title(String share_title) {

    }

    @Override
    public void Share_image(String share_image) {

    }

    @Override
    public void Code(int code) {
        this.codes = code;
    }

    @Override
    public void sign_id(int sign_id) {
        this.sign_id = sign_id;
    }

    @Override
    public void setReset(boolean isReset) {
        this.isReset = isReset;
    }
}
