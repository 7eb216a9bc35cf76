/*
 * Lets the user pick one of six built-in QR poster templates or a custom one built from their own
 * image, and returns the choice to the caller. Values 0 to 5 of index are the built-in templates
 * and 6 is the custom one, whose base layout is cusIndex. A custom template is made in steps: a
 * taken or chosen image is cropped, then edited in CustomQrTemplateActivity, with each step's
 * result arriving in onActivityResult. The toolbar's right text confirms the choice: it renders or
 * reuses a preview image, stores its path in the static previewImage and finishes with RESULT_OK.
 * A later launch shows that image as an overlay while previewImage is set.
 */
package com.velrivo.live.modules.live.create.choice;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soundcloud.android.crop.Crop;
import com.velrivo.live.AppHelper;
import com.velrivo.live.R;
import com.velrivo.live.databinding.ActivityQrcodeTemplateBinding;
import com.velrivo.live.utils.L;
import com.velrivo.live.utils.base.LiveBaseActivity;
import com.velrivo.live.utils.base.MainToolBar;
import com.velrivo.live.utils.event.ImageErrorHandleEvent;
import com.velrivo.live.utils.util.ImageUtil;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.ViewUtil;

import org.greenrobot.eventbus.EventBus;

public class TemplateChoiceActivity extends LiveBaseActivity implements View.OnClickListener {

    /**
     * Ids returned as "qrTemplateId". Position i pairs with templateRes[i] and with index value i.
     */
    public static final String[] templateIds = new String[]{"template_1", "template_2", "template_3"
            , "template_4", "template_5", "template_6"};
    private final int[] templateRes = new int[]{R.mipmap.template1, R.mipmap.template2
            , R.mipmap.template3, R.mipmap.template4, R.mipmap.template5, R.mipmap.template6};
    /**
     * Copies of the caller's extras. They are reused for the rendered preview and passed on to
     * CustomQrTemplateActivity.
     */
    private String title, lectureName, startTime;
    /**
     * Built-in layout position, 0 to 5, that CustomQrTemplateActivity reports for the custom
     * template.
     */
    private int cusIndex;
    /**
     * Selected item: 0 to 5 for the built-in templates, 6 for the custom one. It starts at 0.
     */
    private int index;
    ActivityQrcodeTemplateBinding binding;

    /**
     * Static, so it outlives this activity. Confirming sets it, and initView reads it on the next
     * creation to decide whether the preview overlay shows.
     */
    public static String previewImage;

    private boolean isEdit;
    /**
     * Path of the custom template's rendered preview. It is handed back as previewImage when index
     * is 6.
     */
    private String beforePreviewImage;
    /**
     * Path of the custom image returned by CustomQrTemplateActivity. It stays null until a custom
     * template is made.
     */
    private String cusImageFilePath;
    /**
     * Cleared when a crop completes. While it is true, selecting any template item hides
     * customImage.
     */
    private boolean isShowCustomNetWorkImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qrcode_template);
        set_dataBinding(binding);
        super.onCreate(savedInstanceState);
        LogUtil.e("onCreate TemplateChoiceActivity");
        getMainToolBar().title.set(getString(R.string.choiceQrCodeTemplate));
        getMainToolBar().rightTextString.set(getResources().getString(R.string.sure));
        getMainToolBar().rightTextVisible.set(true);
        getMainToolBar().rightTextEnable.set(true);
        getMainToolBar().addMainToolBarListener(new MainToolBar.MainToolBarListener() {
            @Override
            public void back() {

            }

            @Override
            public void rightText() {
                // An ImageErrorHandleEvent with code 4 is posted before the result is built, on
                // both paths.
                EventBus.getDefault().post(new ImageErrorHandleEvent(4));
                Intent intent;
                // Built-in template: inflate its layout without attaching it, fill the same fields
                // the poster shows, render the template_layout view to a bitmap and save it
                // locally. The saved path becomes previewImage.
                if (index != 6) {
                    // 生成预览图
                    FrameLayout view = (FrameLayout) LayoutInflater.from(TemplateChoiceActivity.this).inflate(CustomQrTemplateActivity.layoutOri[index], null);
                    view.postInvalidate();
                    TextView orgName = (TextView) view.findViewById(R.id.orgName);
                    orgName.setText(AppHelper.getInstance().getUserInfo().getOrgName());
                    TextView title = (TextView) view.findViewById(R.id.title);
                    title.setText(TemplateChoiceActivity.this.title);
                    TextView lecture = (TextView) view.findViewById(R.id.lecture_name);
                    lecture.setText(lectureName);
                    TextView start = (TextView) view.findViewById(R.id.start_time);
                    start.setText(startTime);
                    ImageView code = (ImageView) view.findViewById(R.id.template_qrcode);
                    code.setImageBitmap(ImageUtil.decodeSampledBitmapFromResource(getResources(), R.mipmap.velrivo_qrcode, 250, 250));
                    RelativeLayout viewById = (RelativeLayout) view.findViewById(R.id.template_layout);
                    previewImage = ImageUtil.saveBitmap2Local(ImageUtil.getQrBitmap(viewById));
                    intent = new Intent().putExtra("layoutIndex", index);
                    intent.putExtra("qrTemplateId", templateIds[index]);
                } else {
                    // 路径传回去
                    previewImage = beforePreviewImage;
                    intent = new Intent().putExtra("layoutIndex", cusIndex);
                    if (cusImageFilePath != null)
                        intent.putExtra("cusImage", cusImageFilePath);
                    intent.putExtra("qrTemplateId", templateIds[cusIndex]);
                }
                // Both paths mark the result with isEdit true and RESULT_OK before finishing.
                intent.putExtra("isEdit", true);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void rightImage() {

            }
        });
        initData();
        initView();
    }

    private void initData() {
        title = getIntent().getStringExtra("title");
        lectureName = getIntent().getStringExtra("teacherName");
        startTime = getIntent().getStringExtra("startTime");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        binding.setTitle(title);
        binding.setOrgName(AppHelper.getInstance().getUserInfo().getOrgName());
        binding.setLectureName(lectureName);
        binding.setStartTime(startTime);
        // Index 0 marks the first built-in template as selected until the user taps another.
        binding.setIndex(0);
    }

    private void initView() {
        // Thumbnails are decoded toward 80 by 120 dp, converted to pixels, rather than at full
        // resource size.
        int qrWeight = ViewUtil.convertDpToPixel(80), qrHeight = ViewUtil.convertDpToPixel(120);
        binding.templateImage1.setImageBitmap(ImageUtil.decodeSampledBitmapFromResource(getResources(), templateRes[0], qrWeight, qrHeight));
        binding.templateImage2.setImageBitmap(ImageUtil.decodeSampledBitmapFromResource(getResources(), templateRes[1], qrWeight, qrHeight));
        binding.templateImage3.setImageBitmap(ImageUtil.decodeSampledBitmapFromResource(getResources(), templateRes[2], qrWeight, qrHeight));
        binding.templateImage4.setImageBitmap(ImageUtil.decodeSampledBitmapFromResource(getResources(), templateRes[3], qrWeight, qrHeight));
        binding.templateImage5.setImageBitmap(ImageUtil.decodeSampledBitmapFromResource(getResources(), templateRes[4], qrWeight, qrHeight));
        binding.templateImage6.setImageBitmap(ImageUtil.decodeSampledBitmapFromResource(getResources(), templateRes[5], qrWeight, qrHeight));
        // A non-null previewImage, left by an earlier confirm, shows the overlay with that image.
        // isEdit chooses between loading it through the binding and decoding the file directly.
        if (previewImage != null) {
            LogUtil.e("20170531 previewImage: " + previewImage + ", isEdit :" + isEdit);
            binding.templatePreviewLayout.setVisibility(View.VISIBLE);
            if (isEdit) {
                binding.setImage(previewImage);
            } else {
                LogUtil.e("20170425: " + previewImage);
                binding.image.setImageBitmap(BitmapFactory.decodeFile(previewImage));
            }
            // The overlay's back control closes the screen. Its change button only hides the
            // overlay, so the template grid below can be used.
            binding.back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            binding.changeTemplateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.templatePreviewLayout.setVisibility(View.GONE);
                    getMainToolBar().title.set(getString(R.string.changeQrCodeTemplate));
                }
            });
        }
        initClick();
    }

    private void initClick() {
        binding.templateLayout1.setOnClickListener(this);
        binding.templateLayout2.setOnClickListener(this);
        binding.templateLayout3.setOnClickListener(this);
        binding.templateLayout4.setOnClickListener(this);
        binding.templateLayout5.setOnClickListener(this);
        binding.templateLayout6.setOnClickListener(this);
        binding.templateLayout7.setOnClickListener(this);
        binding.imageChoice.setOnClickListener(this);
        binding.preview.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each template item sets index to its position, from layout1 as 0 to layout7 as 6. The
        // image choice and preview items leave index unchanged, and every path ends by pushing
        // index into the binding.
        int id = v.getId();
        if (id == R.id.template_layout1) {
            index = 0;
            if (isShowCustomNetWorkImage) {
                binding.customImage.setVisibility(View.GONE);
            }
        } else if (id == R.id.template_layout2) {
            index = 1;
            if (isShowCustomNetWorkImage) {
                binding.customImage.setVisibility(View.GONE);
            }
        } else if (id == R.id.template_layout3) {
            index = 2;
            if (isShowCustomNetWorkImage) {
                binding.customImage.setVisibility(View.GONE);
            }
        } else if (id == R.id.template_layout4) {
            index = 3;
            if (isShowCustomNetWorkImage) {
                binding.customImage.setVisibility(View.GONE);
            }
        } else if (id == R.id.template_layout5) {
            index = 4;
            if (isShowCustomNetWorkImage) {
                binding.customImage.setVisibility(View.GONE);
            }
        } else if (id == R.id.template_layout6) {
            index = 5;
            if (isShowCustomNetWorkImage) {
                binding.customImage.setVisibility(View.GONE);
            }
        } else if (id == R.id.template_layout7) {
            index = 6;
            if (isShowCustomNetWorkImage) {
                binding.customImage.setVisibility(View.GONE);
            }
        } else if (id == R.id.image_choice) {
            CoverChoiceDialogFragment fragment = new CoverChoiceDialogFragment();
            fragment.show(getSupportFragmentManager(), "image");
        } else if (id == R.id.preview) {
            Intent intent = new Intent(this, TemplateActivity.class);
            intent.putExtra("title", getIntent().getStringExtra("title"));
            intent.putExtra("startTime", getIntent().getStringExtra("startTime"));
            // For the custom template the preview gets the base layout cusIndex and the custom
            // image path, since TemplateActivity only holds six layouts and 6 would overflow its
            // array.
            if (index == 6) {
                // 自定义模板
                intent.putExtra("cusImage", cusImageFilePath);
                intent.putExtra("index", cusIndex);
            } else {
                intent.putExtra("index", index);
            }
            intent.putExtra("teacherName", getIntent().getStringExtra("teacherName"));
            startActivity(intent);
        }
        binding.setIndex(index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The custom flow runs through these branches in order. A taken photo or a gallery result
        // goes to cropping. A finished crop opens CustomQrTemplateActivity, and that activity's
        // result selects the new custom item.
        if (requestCode == L.TAKE_PICKTURE_REQUEST_CODE && resultCode == RESULT_OK) {
            ImageUtil.crop(this, L.TAKE_PIC_IMAGE_FILENAME.getAbsolutePath(),
                    2, 3, true);
        } else if (requestCode == L.FLAG_CREATE_COVER && resultCode == RESULT_OK && data != null) {
            ImageUtil.CursorImage(data, this,
                    true, 2, 3, true);
            LogUtil.e("FLAG_CREATE_COVER");
        } else if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
            LogUtil.e("REQUEST_CROP");
            // After a crop, customImage is no longer hidden when the grid selection changes.
            isShowCustomNetWorkImage = false;
            Intent intent = new Intent(this, CustomQrTemplateActivity.class);
            intent.putExtra("fileName", ImageUtil.getCurrentCropImagePath());
            intent.putExtra("title", title);
            intent.putExtra("startTime", startTime);
            intent.putExtra("lecture", lectureName);
            startActivityForResult(intent, L.FLAG_CREATE_LIVE_CUSTOM_TEMPLATE);
            LogUtil.e("REQUEST_CROP onComplete");
        } else if (requestCode == L.FLAG_CREATE_LIVE_CUSTOM_TEMPLATE && resultCode == RESULT_OK) {
            // Result of CustomQrTemplateActivity: reveal the seventh item, select it, and keep
            // both the custom image path and the preview path for confirm and preview.
            cusIndex = data.getIntExtra("index", 0);
            binding.templateLayout7.setVisibility(View.VISIBLE);
            index = 6;
            cusImageFilePath = data.getStringExtra("customImage");
            binding.setIndex(index);
            beforePreviewImage = data.getStringExtra("customShowPath");
            // The saved preview file is decoded at full size into the custom thumbnail.
            final Bitmap bitmap = BitmapFactory.decodeFile(beforePreviewImage);
            binding.customImage.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void onDestroy() {
        // After the base teardown, a garbage collection pass and a finalization pass are
        // requested.
        super.onDestroy();
        LogUtil.e("onDestroy TemplateChoiceActivity");
        // 进行回收
        System.gc();
        System.runFinalization();
    }
}
