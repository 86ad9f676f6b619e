/*
 * Asks for coarse location permission and, once it is held, subscribes to periodic updates from
 * the Tencent location SDK, logging each result. initData calls checkPermission, which either
 * starts updates at once or shows the permission request. onRequestPermissionsResult starts them
 * if the request comes back granted. setLocation builds the request and registers this activity as
 * the listener, so onLocationChanged is called repeatedly until onDestroy removes the updates. No
 * position is kept beyond the log output.
 */
package com.priderio.shequ.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.priderio.shequ.R;
import com.lv.baselibs.base.BaseActivity;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

public class LocationActivity extends BaseActivity implements TencentLocationListener {
    /**
     * Tags the permission request so that onRequestPermissionsResult can tell its answer apart
     * from other requests.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 10000;
    /**
     * Rebuilt on each setLocation call and read only while registering for updates.
     */
    private TencentLocationRequest request;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_detailpay;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        checkPermission();
    }

    public void  setLocation(){
            request = TencentLocationRequest.create();
            // 设置定位周期（位置监听器回调周期）为10s
            request.setInterval(10000);
            // 设置定位level
            request.setRequestLevel(4);
            // 设置定位level
            request.setRequestLevel(3);
            // 允许使用GPS
            request.setAllowGPS(true);
            // 设置返回方向信息
            request.setAllowDirection(true);
            // 开启室内定位
            request.setIndoorLocationMode(true);

            // A non-zero return means registration failed and no onLocationChanged callbacks will
            // follow. The failure is only logged.
            int error = TencentLocationManager.getInstance(LocationActivity.this)
                    .requestLocationUpdates(request,this);
            if (error != 0) {
                Log.i("LocationActivity","定位失败了");
            }

    }




    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        //定位成功，请求成功之后定期返回定位点，location点中包含定位信息：
        if (error == 0){
            Log.i("LocationActivity","定位成功！");
            if (location != null){
                String lat = String.valueOf(location.getLatitude())+"1";
                String  ln = String.valueOf(location.getLongitude())+"2";
                String  ad = location.getAddress();
                Log.i("LocationActivity",lat + ln + ad);

            }

        }else {
            // A callback with a non-zero error is logged and otherwise ignored. Later callbacks
            // still arrive on the 10-second cycle.
            Log.i("LocationActivity","定位失败error="+error);
        }

    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    public void checkPermission(){
        // Only ACCESS_COARSE_LOCATION is checked and requested. If it is already granted, updates
        // start without any dialog.
        if(checkPermissionAllGranted(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})){
          setLocation();
        }else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Returns false at the first permission that is not granted. An empty array yields true,
     * because no check fails.
     */
    private  boolean checkPermissionAllGranted(String[] permissions){
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored here and left to the superclass call above.
        if (requestCode == MY_PERMISSION_REQUEST_CODE) {
            boolean isAllGranted = true;
            // 判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                // 如果所有的权限都授予了, 则开始定位
                setLocation();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this listener so the manager stops calling into a destroyed activity. It
        // runs even if setLocation never registered.
        TencentLocationManager.getInstance(LocationActivity.this).removeUpdates(this);
    }
}
