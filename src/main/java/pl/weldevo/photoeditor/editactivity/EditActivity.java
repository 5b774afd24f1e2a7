/*
 * Photo editing screen: it loads the photo named by the launching intent, lets the user crop,
 * filter, frame and add stickers, and renders the combined result for saving to the gallery or
 * sharing. Two bitmaps carry the state: workingBitmap is the unfiltered base that crop cuts and
 * renderResult copies, while sourceBitmap is what the photo view shows. Frame and stamp appear
 * only as previews in separate overlay image views until renderResult merges them into the pixels.
 * Stickers live as entities in a MotionView laid over the photo and are scaled into the output.
 * Tool fragments report back through the listener interfaces, and hasEdits decides whether back
 * asks to save.
 */
package pl.weldevo.photoeditor.editactivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;

import app.ads.AdActivity;
import app.core.editor.motion.ImageEntity;
import app.core.editor.motion.Layer;
import app.core.editor.motion.MotionEntity;
import app.core.editor.motion.MotionView;
import app.config.EditorResources;
import app.filter.BitmapUtils;
import app.filter.DialogHelper;
import app.core.editor.utils.RequestCodes;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import pl.weldevo.photoeditor.cropfragment.CropFragment;
import pl.weldevo.photoeditor.filterslistfragment.FiltersListFragment;
import pl.weldevo.photoeditor.framelistfragment.FrameListFragment;
import pl.weldevo.photoeditor.kittycor.R;
import pl.weldevo.photoeditor.models.FrameToBitmap;
import pl.weldevo.photoeditor.stickers.StickersFragment;

public class EditActivity extends AdActivity implements FiltersListFragment.FilterSelectedListener, CropFragment.OnCropFragmentInteractionListener, FrameListFragment.FrameSelectedListener, DialogHelper.DialogCallback, StickersFragment.StickerListener, MotionView.MotionViewCallback {
    static {
        // Loaded once, when the class is loaded, so it is in place before any onFilterSelected or
        // renderResult call processes a filter.
        System.loadLibrary("NativeImageProcessor");
    }

    ImageView bg_my_photo;
    private ProgressBar progressBar;
    /**
     * Shows sourceBitmap, or its filtered version after onFilterSelected; its laid-out size drives
     * fitMotionViewToPhoto.
     */
    ImageView photo;
    /**
     * Overlay that previews the stamp drawn by updateStampExample; it is cleared on discard.
     */
    ImageView stampExample;


    @Override
    public RelativeLayout getBannerContainer() {
        return findViewById(R.id.adView);
    }

    @Override
    public String getBannerUnitId() {
        return "YOUR_BANNER_AD_UNIT_ID";
    }

    @Override
    public String getInterstitialUnitId() {
        return "YOUR_AD_UNIT_ID";
    }

    @Override
    public boolean isAutoShow() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit;
    }

    /**
     * Renders the full result and stores it in the gallery, then shows a snackbar with the string
     * saveBitmap returns. Clearing hasEdits means a later back press leaves without the save
     * prompt.
     */
    @Override
    public void onSave() {
        Bitmap bmp = renderResult();
        if (bmp != null) {
            DialogHelper.showSavedSnackbar(saveBitmap(bmp), constraintLayoutEdit, this);
            hasEdits=false;
        }
    }

    // Sizes the motion view to the aspect ratio of the photo
    public void fitMotionViewToPhoto() {
        if (motionView == null) {
            return;
        }
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayoutEdit);

        // Both view sizes are read at call time, so the photo view must already be laid out for
        // them to be non-zero.
        int bitmapHeight = sourceBitmap.getHeight();
        int bitmapWidth = sourceBitmap.getWidth();
        int viewHeight = photo.getHeight();
        int viewWidth = photo.getWidth();

        // Portrait case, e.g. a 3000x4000 bitmap in a photo view 1200 px high: the height is
        // pinned to 1200 and the width becomes (int)(1200 * 0.75) = 900.
        if (bitmapHeight > bitmapWidth) {

            constraintSet.constrainHeight(motionView.getId(), viewHeight);
            double imgProp = (double) bitmapWidth / bitmapHeight;
            int width = (int) (viewHeight * imgProp);
            constraintSet.constrainWidth(motionView.getId(), width);
        } else {

            // Landscape or square case: the width follows the view and the height scales, e.g.
            // 4000x3000 in a 1080 px wide view gives (int)(1080 * 0.75) = 810; a square bitmap
            // gets a height equal to the view width.
            constraintSet.constrainWidth(motionView.getId(), viewWidth);
            double imgProp = (double) bitmapHeight / bitmapWidth;
            int height = (int) (viewWidth * imgProp);
            constraintSet.constrainHeight(motionView.getId(), height);
        }
        constraintSet.applyTo(constraintLayoutEdit);
    }

    public void showMotionView() {
        if (motionView == null) {
            return;
        }
        motionView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onCropped(Bitmap croppedBitmap, Rect cropRect, int angle) {
        showMotionView();
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        // A mutable copy becomes the displayed bitmap, so later filter and frame steps can work on
        // it.
        sourceBitmap = croppedBitmap.copy(croppedBitmap.getConfig(), true);
        photo.setImageBitmap(sourceBitmap);
        // The same rectangle is cut out of the unfiltered workingBitmap and rotated by angle in
        // one createBitmap call. cropRect must therefore use workingBitmap's coordinates and lie
        // within its bounds, or createBitmap throws IllegalArgumentException.
        workingBitmap = Bitmap.createBitmap(workingBitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height(), matrix, false);
        // The frame and stamp previews depend on the new size and orientation, so each is rebuilt,
        // but only when one is set.
        if (frame != null) applyFrame();
        if (stampBitmap != null) updateStampExample();
        fitMotionViewToPhoto();
        // The crop fragment is still attached, so onBackPressed takes the default path and pops it
        // from the back stack instead of prompting to save.
        onBackPressed();
    }


    @Override
    public void onFilterSelected(com.zomato.photofilters.imageprocessors.Filter imageFilter) {
        this.imageFilter = imageFilter;
        sourceBitmap = workingBitmap.copy(Bitmap.Config.ARGB_8888, true);
        photo.setImageBitmap(imageFilter.processFilter(sourceBitmap));
    }

    @Override
    public void onShare() {
        Bitmap bmp = renderResult();
        if (bmp != null) {
            File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // The file goes in the public Pictures directory and is named by the current time in
            // milliseconds.
            File shareFile = new File(pictures, System.currentTimeMillis() + ".jpeg");

            FileOutputStream fOut = null;
            // If the file cannot be opened the share is dropped after logging. Flush and close
            // failures below are only logged, and the share still goes ahead.
            try {
                fOut = new FileOutputStream(shareFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            // JPEG at quality 50 keeps the shared file small.
            bmp.compress(Bitmap.CompressFormat.JPEG, 50, fOut);

            try {
                fOut.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                fOut.close();
            } catch (IOException e) {
                e.printStackTrace();
            }


            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            // The authority must match a FileProvider declared for the app, and the file must lie
            // in a path that provider exposes, or getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(this, "pl.weldevo.photoeditor.kittycor.provider", shareFile);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(share, "Share to"));
        }
    }

    @Override
    public void onOpenImage(String uri) {
        Intent viewIntent = new Intent();
        viewIntent.setAction(Intent.ACTION_VIEW);
        viewIntent.setDataAndType(Uri.parse(uri), "image/*");
        startActivity(viewIntent);
    }

    @Override
    public void onDiscardChanges() {
        imageFilter = null;
        frameExample.setImageBitmap(null);
        stampExample.setImageBitmap(null);
        frame = null;
        stampBitmap = null;
        if (motionView != null) motionView.release();
        // This runs before loadPhoto so the old bitmaps are freed before their fields are
        // replaced.
        recycleBitmaps();
        loadPhoto();
        fitMotionViewToPhoto();
    }

    @Override
    public void onStickerSelected(String assetPath) {
        loadSticker(assetPath);
    }

    @Override
    public void showProgress() {
        ConstraintSet constraintSet = new ConstraintSet();
        // The bar is created and added to the layout on the first call only; later calls just make
        // it visible again, and the constraints are re-applied each time.
        if (progressBar == null) {
            progressBar = new ProgressBar(this);
            progressBar.setId(R.id.progressbar);
            constraintLayoutEdit.addView(progressBar);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
        constraintSet.clone(constraintLayoutEdit);
        // Centred over the photo.
        constraintSet.connect(progressBar.getId(), ConstraintSet.START, photo.getId(), ConstraintSet.START, 0);
        constraintSet.connect(progressBar.getId(), ConstraintSet.TOP, photo.getId(), ConstraintSet.TOP, 0);
        constraintSet.connect(progressBar.getId(), ConstraintSet.END, photo.getId(), ConstraintSet.END, 0);
        constraintSet.connect(progressBar.getId(), ConstraintSet.BOTTOM, photo.getId(), ConstraintSet.BOTTOM, 0);
        constraintSet.applyTo(constraintLayoutEdit);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onExitWithoutSaving() {
        super.onBackPressed();
    }

    @Override
    public void onEntityTapped(MotionEntity entity) {
        motionView.refresh();
    }

    /**
     * Shows the frame only as an overlay in frameExample; renderResult merges it into the pixels.
     * rotateToMatch receives sourceBitmap so the frame is fitted to the displayed photo.
     */
    private void applyFrame() {
        Bitmap frameBitmap;
        frameBitmap = BitmapFactory.decodeResource(getResources(), frame.getResId());
        frameBitmap = BitmapUtils.rotateToMatch(frameBitmap, sourceBitmap);
        frameExample.setImageBitmap(frameBitmap);
    }


    /**
     * Dispatches the toolbar buttons bound in EditActivity_ViewBinding. Editing tools set hasEdits
     * before opening their panel so that a later back press asks to save, while save, cancel and
     * share leave it unchanged. Sticker tools call addMotionView first so loadSticker has a view
     * to add entities to, and they pass the asset folder that StickersFragment lists. Unknown ids
     * do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.faceStickers:
                hasEdits=true;
                addMotionView();
                showStickersFragment("snap");
                break;
            case R.id.save:
                // false picks the plain save dialog; onBackPressed passes true to get the variant
                // that also exits.
                showSaveAd(false);
                break;
            case R.id.cancel:
                DialogHelper.showDeleteLayersDialog(R.drawable.btn_delete, this, this);
                break;
            case R.id.stickers:
                hasEdits=true;
                addMotionView();
                showStickersFragment("sticker");
                break;
            case R.id.emotion:
                hasEdits=true;
                addMotionView();
                showStickersFragment("emoticon");
                break;
            case R.id.filtrs:
                hasEdits=true;
                showFiltersList();
                break;
            case R.id.frame:
                hasEdits=true;
                showFrameList();
                break;
            case R.id.edit:
                hasEdits=true;
                showCropFragment();
                break;
            case R.id.share:
                // Sharing goes through the storage permission check first.
                shareWithPermission();
                break;
            default:
        }
    }

    ImageView frameExample;
    RelativeLayout adView;
    ConstraintLayout constraintLayoutEdit;

    com.facebook.share.e.a_2 shareDialog;
    com.facebook.CallbackManager facebookCallbackManager;
    private String photoPath;
    /**
     * Unfiltered base image: crop cuts it, each filter starts from a copy of it, and renderResult
     * builds the output from it.
     */
    Bitmap workingBitmap;
    /**
     * Bitmap shown in the photo view and used for aspect ratio and orientation; it is replaced on
     * load, crop and filter selection.
     */
    Bitmap sourceBitmap;
    /**
     * When non-null, drawn in the bottom-right corner by updateStampExample and renderResult.
     */
    Bitmap stampBitmap;
    /**
     * The chosen filter, or null for none.
     */
    com.zomato.photofilters.imageprocessors.Filter imageFilter;
    private FrameToBitmap frame;
    /**
     * Set by the editing tools and cleared by onSave; it decides whether back asks to save.
     */
    private boolean hasEdits;
    /**
     * Whether the photo came from the camera, read from the launching intent.
     */
    boolean fromCamera;
    MotionView motionView;
    Bitmap stickerBitmap;
    /**
     * The most recent sticker added. renderResult treats its being non-null as the sign that
     * motionView holds entities to draw.
     */
    ImageEntity stickerEntity;
    Layer stickerOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the bitmaps and motion view entities after the parent teardown. Recycled bitmaps
        // cannot be drawn afterwards.
        recycleBitmaps();
    }

    /**
     * Recycles the three bitmap fields and releases the motion view, each only when present. The
     * fields keep their now-recycled references, so callers must reassign them before drawing, as
     * onDiscardChanges does through loadPhoto.
     */
    private void recycleBitmaps(){
        if(sourceBitmap!=null)
            sourceBitmap.recycle();
        if(workingBitmap!=null)
            workingBitmap.recycle();
        if(stampBitmap!=null)
            stampBitmap.recycle();
        if (motionView!=null)
        motionView.release();
    }

    @SuppressLint("ResourceType")
    private void addMotionView(){
        // The overlay is created only once, and later sticker taps reuse it. Its id is set before
        // the constraints are wired because ConstraintSet addresses views by id.
        if(motionView==null) {
            ConstraintSet constraintSet = new ConstraintSet();

            motionView = new MotionView(this);
            motionView.setId(R.id.motion);
            constraintLayoutEdit.addView(motionView);
            constraintSet.clone(constraintLayoutEdit);
            // Pins all four sides to the photo, and fitMotionViewToPhoto then sets the size to
            // match the image.
            constraintSet.connect(motionView.getId(), ConstraintSet.START, photo.getId(), ConstraintSet.START, 0);
            constraintSet.connect(motionView.getId(), ConstraintSet.TOP, photo.getId(), ConstraintSet.TOP, 0);
            constraintSet.connect(motionView.getId(), ConstraintSet.END, photo.getId(), ConstraintSet.END, 0);
            constraintSet.connect(motionView.getId(), ConstraintSet.BOTTOM, photo.getId(), ConstraintSet.BOTTOM, 0);
            constraintSet.applyTo(constraintLayoutEdit);
            fitMotionViewToPhoto();
            // Routes tap and select events on entities back to onEntityTapped and
            // onEntitySelected.
            motionView.setMotionViewCallback(this);
        }
    }

    private void hideMotionView(){
        if (motionView!=null) {
            motionView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the output from a mutable copy of workingBitmap: it applies the chosen filter, then
     * draws the frame, the stamp and the sticker entities on a canvas, and returns the mutable
     * copy. The displayed bitmaps are not touched.
     */
    private Bitmap renderResult() {
        Bitmap mutableBitmap = workingBitmap.copy(workingBitmap.getConfig(), true);
        Bitmap filteredBitmap = null;
        if (imageFilter != null) {
            filteredBitmap = imageFilter.processFilter(mutableBitmap);
        }
        Canvas canvas;
        int height;
        int width;
        // When a filter was applied the canvas draws on the filter's result, otherwise on the copy
        // itself; the height and width taken here set the stamp size.
        if (filteredBitmap != null) {
             canvas = new Canvas(filteredBitmap);
             height = filteredBitmap.getHeight();
             width = filteredBitmap.getWidth();
        } else {
            canvas = new Canvas(mutableBitmap);
             height = mutableBitmap.getHeight();
             width = mutableBitmap.getWidth();
        }
        if (frame != null) {
            Bitmap frameBitmap;
            frameBitmap = BitmapFactory.decodeResource(getResources(), frame.getResId());
            frameBitmap = BitmapUtils.rotateToMatch(frameBitmap, sourceBitmap);
            // The copy is drawn first and the frame over it, both with an identity matrix, so each
            // is placed at the top-left at its own size.
            canvas.drawBitmap(mutableBitmap, new Matrix(), null);
            canvas.drawBitmap(frameBitmap, new Matrix(), null);
        }
        if (stampBitmap != null) {
            drawStamp(canvas, height, width);
        }

        if (stickerEntity != null) {
            // Sticker matrices are relative to the motion view, scale them to the canvas
            List<MotionEntity> entities = motionView.getEntities();
            // E.g. a 2000 px wide image under a 500 px wide motion view gives scaleX 4, so a
            // sticker 100 px from the view's left edge lands 400 px from the image's left edge.
            float scaleX = (float) canvas.getWidth() / motionView.getWidth();
            float scaleY = (float) canvas.getHeight() / motionView.getHeight();
            for (int i = 0; i < entities.size(); i++) {
                Matrix matrix = entities.get(i).getMatrix();
                // postScale applies after the entity's own transform, so position, rotation and
                // size are all scaled together.
                matrix.postScale(scaleX, scaleY);
                canvas.drawBitmap(entities.get(i).getBitmap(), matrix, null);
            }
        }
        return mutableBitmap;
    }

    /**
     * Decodes photoPath into sourceBitmap for display and keeps a separate mutable copy in
     * workingBitmap as the unfiltered base for crop and render. fromCamera decides whether the
     * manufacturer-specific rotation turns the image by 90 degrees.
     */
    private void loadPhoto() {

        try {
            sourceBitmap = BitmapUtils.decodeScaledFile(photoPath, this);
            String manufacturer = android.os.Build.MANUFACTURER;
            // Camera photos are rotated on Samsung and Xiaomi devices
            if (manufacturer.equals("samsung") || manufacturer.equals("Xiaomi")) {
                Matrix matrix = new Matrix();
                if (fromCamera)
                    matrix.postRotate(90);
                else
                    matrix.postRotate(0);
                // createBitmap with the matrix returns a rotated copy; a 90 degree turn swaps
                // width and height, so 4000x3000 becomes 3000x4000.
                sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
            }
            photo.setImageBitmap(sourceBitmap);
            workingBitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);

        } catch (Exception e) {
            // A photo that cannot be decoded closes the editor.
            finish();
        }
    }

    /**
     * ButterKnife.bind must run first because loadPhoto writes into the bound photo view. The
     * intent supplies the file path under "photo" and the camera flag under "from_camera", which
     * defaults to false.
     */
    private void initialize() {
        ButterKnife.bind(this);
        Picasso.get().load(EditorResources.BACKGROUND_IMAGE).into(bg_my_photo);
        Intent intent = getIntent();
        photoPath = intent.getStringExtra("photo");
        fromCamera = intent.getBooleanExtra("from_camera", false);
        loadPhoto();
        facebookCallbackManager = com.facebook.CallbackManager.Factory.create();
        shareDialog = new com.facebook.share.e.a_2(this);
        shareDialog.registerCallback(facebookCallbackManager, new com.facebook.FacebookCallback<Object>() {
        });
    }

    /**
     * Stores the bitmap in the gallery through BitmapUtils, named by the current time in
     * milliseconds plus "_profile.png", and returns the string BitmapUtils gives back.
     */
    private String saveBitmap(Bitmap bitmap) {
        return BitmapUtils.insertImageIntoGallery(getContentResolver(), bitmap, System.currentTimeMillis() + "_profile.png", null);
    }

    /**
     * Shows the share dialog only when storage write permission is already granted. Otherwise it
     * requests that permission with request code 2 and shows nothing in this call.
     */
    private void shareWithPermission() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        else {
            DialogHelper.showShareDialog(this, this);
        }
    }

    /**
     * The panel is added over the frameFragment container rather than replacing anything.
     */
    private void showStickersFragment(String folder) {
        StickersFragment fragment = StickersFragment.newInstance();
        fragment.setListener(this);
        fragment.setFolder(folder);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frameFragment, fragment, "stickersFragment");
        // Being on the back stack lets back remove the panel; onBackPressed relies on this to tell
        // an open panel from the bare editor.
        transaction.addToBackStack(null);
        transaction.commit();
    }


    /**
     * Does nothing until addMotionView has created the overlay. Each call adds a new entity;
     * stickerEntity and stickerBitmap hold only the latest one, while motionView keeps all of them
     * for renderResult.
     */
    private void loadSticker(String stickerAssetPath) {

        if (motionView != null) {
            stickerBitmap = BitmapUtils.loadAssetBitmap(this, stickerAssetPath);

            stickerOptions = new Layer();

            // The motion view's current size is passed so the entity is placed within it.
            stickerEntity = new ImageEntity(stickerOptions, stickerBitmap, motionView.getWidth(), motionView.getHeight());
            motionView.addEntity(stickerEntity);

        }
    }

    /**
     * Draws the stamp on a transparent bitmap the size of workingBitmap and shows it in the
     * stampExample overlay, so the preview matches what renderResult will draw.
     */
    private void updateStampExample() {
        Bitmap stampExampleBitmap = Bitmap.createBitmap(workingBitmap.getWidth(), workingBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        stampExampleBitmap.eraseColor(Color.TRANSPARENT);
        Canvas stampExampleCanvas = new Canvas(stampExampleBitmap);
        drawStamp(stampExampleCanvas, workingBitmap.getHeight(), workingBitmap.getWidth());
        stampExample.setImageBitmap(stampExampleBitmap);
    }

    // Draws the stamp scaled to the image in the bottom right corner
    private void drawStamp(Canvas canvas, int height, int width) {
        int w;
        int h;
        // Landscape case: the stamp height is 32% of the image height and the width is 1.27 times
        // that, e.g. 1000x800 gives h 256 and w 325.
        if (height < width) {
            h = (int) (height * 0.32);
            w = (int) (h * 1.27);
        } else {
            // Portrait or square case: the width is 27% of the image width and the height 0.9
            // times that, e.g. a width of 1000 gives w 270 and h 243.
            w = (int) (width * 0.27);
            h = (int) (w * 0.9);
        }
        Bitmap scaleStamp = Bitmap.createScaledBitmap(stampBitmap, w, h, false);
        // Placement uses the canvas size, not the passed height and width, and leaves a 10 px
        // margin on the right and bottom.
        canvas.drawBitmap(scaleStamp, canvas.getWidth() - w - 10, canvas.getHeight() - h - 10, null);
    }

    /**
     * Uses the same permission gate as sharing. Once permission is granted, finish selects the
     * dialog variant that also leaves the screen.
     */
    private void showSaveAd(boolean finish) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        else {
            if (finish)
                DialogHelper.showUnsavedChangesDialogWithExit(R.drawable.btn_save, this, this);
            else
                DialogHelper.showUnsavedChangesDialog(R.drawable.btn_save, this, this);
        }
    }


    private void showCropFragment() {
        // The sticker overlay stays hidden while cropping, and onCropped shows it again.
        hideMotionView();
        CropFragment fragment = CropFragment.newInstance();
        fragment.setListener(this);
        // The crop panel works on the currently displayed bitmap and goes into the larger
        // frameFragmentBig container.
        fragment.setBitmap(sourceBitmap);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frameFragmentBig, fragment, "cropFragment");
        transaction.addToBackStack(null);
        transaction.commit();
    }


    /**
     * Like the sticker panel, this is added to frameFragment and to the back stack, and this
     * activity receives the chosen frame.
     */
    private void showFrameList() {
        FrameListFragment fragment = FrameListFragment.newInstance();
        fragment.setListener(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frameFragment, fragment, "frameList");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Added the same way; selections arrive in onFilterSelected.
     */
    private void showFiltersList() {
        FiltersListFragment fragment = FiltersListFragment.newInstance();
        fragment.setListener(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frameFragment, fragment, "filtersList");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onFrameSelected(FrameToBitmap frame) {
        if (frame.isEmpty()) {
            this.frame = null;
            frameExample.setImageBitmap(null);
        } else {
            this.frame = frame;
            applyFrame();
        }
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getFragments().size()==0&&hasEdits){
            showSaveAd(true);
        }else {
        super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RequestCodes.LOCAL_REQUEST) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onEntitySelected(MotionEntity entity) {
        Log.d("EditActivity", "onEntitySelected: ");
    }
}
