/*
 * Custom chat input panel with three entries: pick an image from the system picker, take a photo
 * with CameraActivity, or pass a video-call tap to the listener given at construction. The image
 * and photo entries first ask for storage and camera permission through PermissionUtils and record
 * in TYPE which entry was tapped. permissionSuccess then reads TYPE to open the right screen. In
 * both cases the chosen image becomes an image message sent through the chat layout, after which
 * the soft keyboard is hidden.
 */
package com.priderio.shequ.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.priderio.shequ.R;
import com.priderio.shequ.utils.PermissionUtils;
import com.priderio.shequ.widget.MyOnItemClickListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.video.CameraActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.io.File;

public class ChatCustomInputFragment extends BaseInputFragment implements PermissionUtils.IPermissionFinish{
    private String TAG = "ChatCustomInputFragment";
    private View view;
    private RelativeLayout rl_send_img;
    private RelativeLayout rl_video_call;
    private RelativeLayout rl_take_photo;
    private MyOnItemClickListener myOnItemClickListener;

    /**
     * The listener receives video-call taps. The no-argument constructor leaves it null, and those
     * taps then do nothing.
     */
    public ChatCustomInputFragment(MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    public ChatCustomInputFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_chat_custom_input, container, false);
        rl_send_img = (RelativeLayout) view.findViewById(R.id.rl_send_img);
        rl_take_photo = (RelativeLayout) view.findViewById(R.id.rl_take_photo);
        rl_video_call = (RelativeLayout) view.findViewById(R.id.rl_video_call);
        doBusiness();
        return view;
    }

    /**
     * 0 means the image picker and any other value the camera. It is set on each tap, before the
     * permission request, because permissionSuccess arrives later through a callback.
     */
    private int TYPE = 0;
    private void doBusiness() {
        // Created on each view inflation and given this fragment as listener, so a granted request
        // ends in permissionSuccess.
        permissionUtils = new PermissionUtils(getActivity());
        permissionUtils.registerPermissionListener(this);
        rl_send_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TYPE = 0;
                String[] permissions = {PermissionUtils.WRITE_EXTERNAL,PermissionUtils.CAMERA};
                permissionUtils.askActivityPermission(permissions,PermissionUtils.REQUEST_CODE);
            }
        });
        rl_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TYPE = 1;
                String[] permissions = {PermissionUtils.WRITE_EXTERNAL,PermissionUtils.CAMERA};
                permissionUtils.askActivityPermission(permissions,PermissionUtils.REQUEST_CODE);
            }
        });
        rl_video_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myOnItemClickListener != null) {
                    myOnItemClickListener.onItemClick(view, 0);
                }
            }
        });
    }

    protected PermissionUtils permissionUtils;
    public static final int REQUEST_CODE_FILE = 1011;
    public static final int REQUEST_CODE_PHOTO = 1012;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to the PermissionUtils instance that holds this fragment as its
        // listener.
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //发送系统图片success
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker result is handled here. -1 is Activity.RESULT_OK, so a cancelled pick
        // sends nothing.
        if(requestCode == this.REQUEST_CODE_PHOTO) {
            if(resultCode != -1) {
            } else {
                Uri originalUri = data.getData();
                Log.e("URL",originalUri.toString());
                MessageInfo info = MessageInfoUtil.buildImageMessage(originalUri,true);
                // Nothing is sent if the fragment has no chat layout.
                if(getChatLayout() != null) {
                    getChatLayout().sendMessage(info, false);
                    getChatLayout().getInputLayout().hideSoftInput();
                }
            }
        }
    }

    @Override
    public void permissionSuccess() {
        if(TYPE == 0){
            // ACTION_GET_CONTENT with CATEGORY_OPENABLE limits the choice to openable images. The
            // result returns to onActivityResult under REQUEST_CODE_PHOTO.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");//只选择图片
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            this.startActivityForResult(intent, REQUEST_CODE_PHOTO);
        }else{
            Intent intent = new Intent(getActivity(), CameraActivity.class);
            //拍照模式
            intent.putExtra("camera_type", 257);
            // CameraActivity reports through this static callback rather than an activity result.
            // It must be set before the launch, and each later launch replaces it.
            CameraActivity.mCallBack = new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    // The callback data is treated as a file path and turned into a file Uri
                    // before the message is built.
                    Uri uri = Uri.fromFile(new File(data.toString()));
                    MessageInfo info = MessageInfoUtil.buildImageMessage(uri,true);
                    if(getChatLayout() != null) {
                        getChatLayout().sendMessage(info, false);
                        getChatLayout().getInputLayout().hideSoftInput();
                    }
                }
                @Override
                public void onError(String module, int errCode, String errMsg) {
                }
            };
            // Started with plain startActivity, so photos never pass through onActivityResult.
            getActivity().startActivity(intent);
        }
    }

}
