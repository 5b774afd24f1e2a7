/*
 * Start screen that lets the user pick a photo through EasyImage, then opens EditActivity with the
 * file path and whether the photo came from the camera. onViewClicked is wired up by view binding
 * and handles five buttons: camera (after a permission check), gallery, the store page, and two
 * fragments added over R.id.frame. onActivityResult hands the picker result to EasyImage, which
 * calls back with picked files, a cancel or an error. fromCamera is the state shared between
 * starting a picker and handling its result. Ad settings come from the AdActivity overrides.
 */
package pl.weldevo.photoeditor.mainactivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import app.ads.AdActivity;
import app.ads.AppLinks;
import app.config.EditorResources;
import app.dialog.AppDialog;
import app.common.extras.promo.MoreAppsHelper;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.weldevo.photoeditor.dagger.EditorApplication;
import pl.weldevo.photoeditor.dagger.injector.MainActivityInjector;
import pl.weldevo.photoeditor.editactivity.EditActivity;
import pl.weldevo.photoeditor.kittycor.R;
import pl.weldevo.photoeditor.menufragments.AboutUsFragment;
import pl.weldevo.photoeditor.menufragments.MoreApps;

public class MainActivity extends AdActivity
{
    ImageView bg_my_photo;
    ImageView adsOne1;
    ImageView adsOne2;

    /**
     * Filled by the Dagger injection in onCreate and used right after it.
     */
    @Inject MainActivityInjector component;

    /**
     * Written when a picker starts and read when EditActivity is launched, so it reflects the most
     * recent picker started.
     */
    private boolean fromCamera;

    public void onViewClicked(View view) {
        FragmentTransaction transaction;
        Fragment fragment;
        String tag;
        switch (view.getId()) {
            case R.id.openCamera:
                openCameraWithPermission();
                break;
            case R.id.openGallery:
                openGallery();
                break;
            case R.id.rateUs:
                AppLinks.openStore(this, getPackageName());
                break;
            // Both fragments are added on top of the current content rather than replacing it, and
            // go on the back stack so Back removes them.
            case R.id.aboutUs:
                fragment = AboutUsFragment.newInstance();
                transaction = getSupportFragmentManager().beginTransaction();
                tag = "aboutUs";
                transaction.add(R.id.frame, fragment, tag);
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            case R.id.moreApps:
                fragment = MoreApps.newInstance();
                transaction = getSupportFragmentManager().beginTransaction();
                tag = "moreApps";
                transaction.add(R.id.frame, fragment, tag);
                transaction.addToBackStack(null);
                transaction.commit();
                break;
        }
    }

    private void openCameraWithPermission(){
        // Without the camera permission, this only makes a request with code 1; the camera opens
        // from here only when the permission is already granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    1);
        } else {
            openCamera();
        }
    }

    private void openCamera(){
        // Set before the picker starts so the result can be tagged as a camera photo.
        fromCamera = true;
        EasyImage.a(MainActivity.this,0);
    }

    private void openGallery() {
        fromCamera = false;
        EasyImage.b(this, 0);
    }

    private void showAppDialog() {

        new AppDialog.Builder(this, R.string.app_name, R.drawable.ic_launcher).build().show();
    }



    private void openEditActivity(String photoPath) {
        Intent intent = new Intent(this, EditActivity.class);
        intent.putExtra("photo", photoPath);
        intent.putExtra("from_camera", fromCamera);
        startActivity(intent);
    }

    @Override
    public RelativeLayout getBannerContainer() {
        return findViewById(R.id.adView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isAutoShow(){
       return false;
    }

    @Override
    public String getInterstitialUnitId() {
        return "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }

    @Override
    public String getBannerUnitId() {
        return "YOUR_BANNER_AD_UNIT_ID";
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback()
        {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type)
            {
            }

            @Override
            public void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type)
            {
                // Only the first picked file is used; a null or empty list opens nothing.
                if (imageFiles != null && imageFiles.size() > 0) {
                    openEditActivity(imageFiles.get(0).getAbsolutePath());
                }

                    // This interstitial request runs on each picked-images callback; its result is
                    // only logged.
                    getAdManager().showInterstitialAd(isShowed -> {
                        if(isShowed){
                            Log.d("***", "showed");
                        }else{
                            Log.d("***", "not loaded");
                        }
                    });
                Log.d("***", "on image picked");
            }

            /**
             * Called when picking is cancelled; removes the photo file
             * left by a cancelled camera capture.
             */
            @Override
            public void onCanceled(EasyImage.ImageSource source, int type)
            {
                // Only a cancelled camera pick removes a file; a cancelled gallery pick does
                // nothing.
                if (source == EasyImage.ImageSource.CAMERA)
                {
                    File photoFile = EasyImage.c(MainActivity.this);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before Picasso loads into bg_my_photo, or the target field would
        // still be null.
        ButterKnife.bind(this);
        Picasso.get().load(EditorResources.BACKGROUND_IMAGE).into(bg_my_photo);
        EditorApplication application = (EditorApplication) getApplication();
        // Fills the component field, which the call below needs; swapping these two lines would
        // dereference null.
        application.getMainActivityComponent().inject(this);
        EasyImage.a(this).a(false);
        component.injectMainActivity(this);
        showAppDialog();
        MoreAppsHelper.setupMenuIcon(adsOne1, this);
    }

}
