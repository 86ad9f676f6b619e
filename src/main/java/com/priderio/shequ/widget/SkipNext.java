/*
 * Routes a numeric content type and its id string to the matching screen, starting each activity
 * through MyApp.getContext() or handing the id to SmallRoutine. SkipData and SkipCodeData are
 * independent static entry points with no shared state. Both read the login token from AppConfig
 * before any gated screen opens. They differ only in that SkipCodeData opens scanner screens for
 * types 6 and -1 and passes loadsplash along for type 5. In both, type 6 is tested first, then a
 * mutual of "0" sends every other type to TiShiActivity; types without a branch open nothing.
 */
package com.priderio.shequ.widget;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.priderio.shequ.Constants;
import com.priderio.shequ.MyApp;
import com.priderio.shequ.api.RetrafitErr;
import com.priderio.shequ.bean.MyMyBean;
import com.priderio.shequ.bracelet.ui.activity.bracelet_activity.BraceletsActivity;
import com.priderio.shequ.ui.activity.TiShiActivity;
import com.priderio.shequ.ui.activity.barn.BarnActivity;
import com.priderio.shequ.ui.activity.communityevents.CommunityEventsActivity;
import com.priderio.shequ.ui.activity.details.DetailsActivity;
import com.priderio.shequ.ui.activity.exercise.ExerciseActivity;
import com.priderio.shequ.ui.activity.h5.HtmlActivity;
import com.priderio.shequ.ui.activity.login.LoginSecActivity;
import com.priderio.shequ.ui.activity.say.SayActivity;
import com.priderio.shequ.ui.activity.scan.ScanActivityFive;
import com.priderio.shequ.ui.activity.scan.ScanActivityOne;
import com.priderio.shequ.ui.activity.seedsay.SeedSayActivity;
import com.lv.baselibs.app.AppConfig;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;

/**
 * Holds no fields; each call reads the token fresh from AppConfig, so logging in between two calls
 * with the same arguments changes which screen opens.
 */
public class SkipNext {
 /**
  * mtype is unboxed by each == test, so it must be non-null. mutual must be non-null for every
  * type but 6, and BarnActivity must be non-null when mtype is 99. Example: mtype 1 with mutual
  * "0" opens TiShiActivity, not ExerciseActivity, because the "0" test comes before the type
  * tests.
  */
 public static void  SkipData(Integer mtype, String mutual, String BarnActivity,String htmlactivity,MyMyBean userInfo){
     if(mtype==6){
         // the scan type is only handled by SkipCodeData
     }else  if(mutual.equals("0")){
         // Every intent here sets FLAG_ACTIVITY_NEW_TASK because the start goes through
         // MyApp.getContext() rather than an Activity reference; Android throws when a context
         // that is not an Activity starts an activity without this flag.
         Intent it = new Intent(MyApp.getContext(), TiShiActivity.class);
         it.setFlags(FLAG_ACTIVITY_NEW_TASK);
         MyApp.getContext().startActivity(it);
     }else  if(mtype==1){
         // A non-empty token counts as logged in; with an empty or missing token the user goes to
         // LoginSecActivity and the id in mutual is not carried along.
         if(!TextUtils.isEmpty(AppConfig.getToken())){
             Intent  intent=new Intent();
             intent.putExtra("Rotation_id",mutual);
             intent.setClass(MyApp.getContext(), ExerciseActivity.class);
             intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
             MyApp.getContext().startActivity(intent);
         }else{
             Intent it = new Intent(MyApp.getContext(), LoginSecActivity.class);
             it.setFlags(FLAG_ACTIVITY_NEW_TASK);
             MyApp.getContext().startActivity(it);
         }

     }else  if(mtype==2){
         // The id reaches DetailsActivity as the same text, under the extra key notiveid; this
         // type needs no token.
         String notiveid = String.valueOf(mutual);
         Intent inti = new Intent(MyApp.getContext(), DetailsActivity.class);
         inti.putExtra("notiveid", notiveid);
         inti.setFlags(FLAG_ACTIVITY_NEW_TASK);
         MyApp.getContext().startActivity(inti);
     }else  if(mtype==3||mtype==4){
         // types 3 and 4 open nothing


     }else  if(mtype==5){

         // Type 5 starts no activity here; the id is handed to SmallRoutine, and what opens is
         // decided there.
         SmallRoutine.Procedure(mutual);

     }else  if(mtype==8){
         if(!TextUtils.isEmpty(AppConfig.getToken())){
             Intent in = new Intent(MyApp.getContext(), BraceletsActivity.class);
             Bundle bundle = new Bundle();
             // putSerializable accepts userInfo only because MyMyBean implements Serializable; the
             // call would not compile otherwise.
             bundle.putSerializable("userInfo", userInfo);
             in.putExtras(bundle);
             in.setFlags(FLAG_ACTIVITY_NEW_TASK);
             MyApp.getContext().startActivity(in);
         }else{
             // Unlike types 1, 9 and 10, a missing token here does not open LoginSecActivity
             // directly; it is reported through RetrafitErr with Constants.LoginErrCode and an
             // empty message.
             RetrafitErr.handleErrCode(Constants.LoginErrCode,"");
         }
     }else  if(mtype==9){
         if(!TextUtils.isEmpty(AppConfig.getToken())){
             Intent  intent=new Intent(MyApp.getContext(), SayActivity.class);
             intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
             MyApp.getContext().startActivity(intent);
         }else{
             Intent it = new Intent(MyApp.getContext(), LoginSecActivity.class);
             it.setFlags(FLAG_ACTIVITY_NEW_TASK);
             MyApp.getContext().startActivity(it);
         }
     }else  if(mtype==10){
         if(!TextUtils.isEmpty(AppConfig.getToken())){
             Intent  intent=new Intent(MyApp.getContext(), SeedSayActivity.class);
             intent.putExtra("id",mutual);
             intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
             MyApp.getContext().startActivity(intent);
         }else{
             Intent it = new Intent(MyApp.getContext(), LoginSecActivity.class);
             it.setFlags(FLAG_ACTIVITY_NEW_TASK);
             MyApp.getContext().startActivity(it);
         }

     }else  if(mtype==11){

         // Type 11 opens CommunityEventsActivity with no token check and no extras, so mutual only
         // matters through the earlier "0" test.
         Intent  intent=new Intent(MyApp.getContext(), CommunityEventsActivity.class);
         intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
         MyApp.getContext().startActivity(intent);
     }else  if(mtype==99){

         // The String parameter BarnActivity shares the activity's name, but BarnActivity.class
         // below still names the class, because a class literal needs a type. A "1" here wins over
         // any htmlactivity value.
         if (BarnActivity.equals("1")) {
             Intent intentBarn = new Intent(MyApp.getContext(), BarnActivity.class);
             intentBarn.putExtra("BarnActivity", mutual);
             intentBarn.setFlags(FLAG_ACTIVITY_NEW_TASK);
             MyApp.getContext().startActivity(intentBarn);
         }else{
             // Exactly one web path runs: htmlactivity "1" requires a token, while any other
             // non-null value or null opens HtmlActivity directly. Example: "2" opens the page for
             // a logged-out user, "1" sends them to login.
             if (htmlactivity!=null){
                 if (htmlactivity.equals("1")) {
                     if(!TextUtils.isEmpty(AppConfig.getToken())){
                         Intent intent = new Intent(MyApp.getContext(), HtmlActivity.class);
                         intent.putExtra("htmlactivity", mutual);
                         intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                         MyApp.getContext().startActivity(intent);
                     }else{
                         Intent it = new Intent(MyApp.getContext(), LoginSecActivity.class);
                         it.setFlags(FLAG_ACTIVITY_NEW_TASK);
                         MyApp.getContext().startActivity(it);
                     }
                 }else{
                     Intent intent = new Intent(MyApp.getContext(), HtmlActivity.class);
                     intent.putExtra("htmlactivity", mutual);
                     intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                     MyApp.getContext().startActivity(intent);
                 }
             }
             // This test is the exact opposite of the non-null test above, so the page never opens
             // twice.
             if (htmlactivity==null){
                 Intent intent = new Intent(MyApp.getContext(), HtmlActivity.class);
                 intent.putExtra("htmlactivity", mutual);
                 intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                 MyApp.getContext().startActivity(intent);
             }
         }
     }
     }

 /**
  * Takes SkipData's arguments plus loadsplash, which is used only for type 5. The same non-null
  * rules hold, except that type -1 also needs a non-null mutual for the "0" test.
  */
 public static void  SkipCodeData(Integer mtype, String mutual, String BarnActivity,String htmlactivity,MyMyBean userInfo,String loadsplash){
     if(mtype==6){
         // Type 6 is tested before the "0" check, so even a mutual of "0" reaches ScanActivityFive
         // under the key scanfive, with no token check.
         Intent  intent=new Intent(MyApp.getContext(), ScanActivityFive.class);
         intent.putExtra("scanfive",mutual);
         intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
         MyApp.getContext().startActivity(intent);
     }else  if(mutual.equals("0")){
         Intent it = new Intent(MyApp.getContext(), TiShiActivity.class);
         it.setFlags(FLAG_ACTIVITY_NEW_TASK);
         MyApp.getContext().startActivity(it);
     }else {
     // This type 1 test is a separate if, not the head of the chain below. For mtype 1 the chain
     // then matches nothing, so only one screen opens.
     if(mtype==1){
         if(!TextUtils.isEmpty(AppConfig.getToken())){
             Intent  intent=new Intent();
             intent.putExtra("Rotation_id",mutual);
             intent.setClass(MyApp.getContext(), ExerciseActivity.class);
             intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
             MyApp.getContext().startActivity(intent);
         }else{
             Intent it = new Intent(MyApp.getContext(), LoginSecActivity.class);
             it.setFlags(FLAG_ACTIVITY_NEW_TASK);
             MyApp.getContext().startActivity(it);
         }

     } if(mtype==-1){
     // Type -1 exists only on this path and opens ScanActivityOne with no extras and no token
     // check. A mutual of "0" still diverts it to TiShiActivity.
     Intent    intentHome=new Intent();
         intentHome.setClass(MyApp.getContext(), ScanActivityOne.class);
         intentHome.setFlags(FLAG_ACTIVITY_NEW_TASK);
         MyApp.getContext().startActivity(intentHome);

     }else  if(mtype==2){
         String notiveid = String.valueOf(mutual);
         Intent inti = new Intent(MyApp.getContext(), DetailsActivity.class);
         inti.putExtra("notiveid", notiveid);
         inti.setFlags(FLAG_ACTIVITY_NEW_TASK);
         MyApp.getContext().startActivity(inti);
     }else  if(mtype==3||mtype==4){
         // types 3 and 4 open nothing


     }else  if(mtype==5){

         // loadsplash travels with the id only here; SkipData calls Procedure with the id alone.
         SmallRoutine.ProcedureCade(mutual,loadsplash);

     }else  if(mtype==8){
         if(!TextUtils.isEmpty(AppConfig.getToken())){
             Intent in = new Intent(MyApp.getContext(), BraceletsActivity.class);
             Bundle bundle = new Bundle();
             bundle.putSerializable("userInfo", userInfo);
             in.putExtras(bundle);
             in.setFlags(FLAG_ACTIVITY_NEW_TASK);
             MyApp.getContext().startActivity(in);
         }else{
             // As in SkipData, type 8 reports a missing token through RetrafitErr rather than
             // opening LoginSecActivity.
             RetrafitErr.handleErrCode(Constants.LoginErrCode,"");
         }
     }else  if(mtype==9){
         if(!TextUtils.isEmpty(AppConfig.getToken())){
             Intent  intent=new Intent(MyApp.getContext(), SayActivity.class);
             intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
             MyApp.getContext().startActivity(intent);
         }else{
             Intent it = new Intent(MyApp.getContext(), LoginSecActivity.class);
             it.setFlags(FLAG_ACTIVITY_NEW_TASK);
             MyApp.getContext().startActivity(it);
         }
     }else  if(mtype==10){
         if(!TextUtils.isEmpty(AppConfig.getToken())){
             Intent  intent=new Intent(MyApp.getContext(), SeedSayActivity.class);
             intent.putExtra("id",mutual);
             intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
             MyApp.getContext().startActivity(intent);
         }else{
             Intent it = new Intent(MyApp.getContext(), LoginSecActivity.class);
             it.setFlags(FLAG_ACTIVITY_NEW_TASK);
             MyApp.getContext().startActivity(it);
         }

     }else  if(mtype==11){

         Intent  intent=new Intent(MyApp.getContext(), CommunityEventsActivity.class);
         intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
         MyApp.getContext().startActivity(intent);
     }else  if(mtype==99){

         // Same Barn-or-web choice as SkipData: a BarnActivity of "1" wins, and otherwise only an
         // htmlactivity of "1" needs a token.
         if (BarnActivity.equals("1")) {
             Intent intentBarn = new Intent(MyApp.getContext(), BarnActivity.class);
             intentBarn.putExtra("BarnActivity", mutual);
             intentBarn.setFlags(FLAG_ACTIVITY_NEW_TASK);
             MyApp.getContext().startActivity(intentBarn);
         }else{
             if (htmlactivity!=null){
                 if (htmlactivity.equals("1")) {
                     if(!TextUtils.isEmpty(AppConfig.getToken())){
                         Intent intent = new Intent(MyApp.getContext(), HtmlActivity.class);
                         intent.putExtra("htmlactivity", mutual);
                         intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                         MyApp.getContext().startActivity(intent);
                     }else{
                         Intent it = new Intent(MyApp.getContext(), LoginSecActivity.class);
                         it.setFlags(FLAG_ACTIVITY_NEW_TASK);
                         MyApp.getContext().startActivity(it);
                     }
                 }else{
                     Intent intent = new Intent(MyApp.getContext(), HtmlActivity.class);
                     intent.putExtra("htmlactivity", mutual);
                     intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                     MyApp.getContext().startActivity(intent);
                 }
             }
             if (htmlactivity==null){
                 Intent intent = new Intent(MyApp.getContext(), HtmlActivity.class);
                 intent.putExtra("htmlactivity", mutual);
                 intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                 MyApp.getContext().startActivity(intent);
             }
         }
     }
     }
     }

}
