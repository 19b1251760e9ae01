/*
 * Shows a picture picker that reads image paths from the MediaStore, groups them by parent
 * directory, and returns the chosen paths to the caller as an ArrayList extra under
 * INTENT_SELECTED_PICTURES. initData reads the limit and mode from the launching intent.
 * initListeners builds the "all pictures" folder, views and adapters, then checks the storage
 * permission on a background thread; loadPictures fills the folders and refreshes both adapters.
 * The grid, the preview dialog and the camera result all share selectedPaths, while currentFolder
 * decides what the grid shows and which folder row is marked. In single mode one tap adds a path
 * and finishes at once; in multi mode cells toggle up to maxNum and the ok button submits.
 */
package com.bj.healthlive.ui.authentication;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bj.healthlive.R;
import com.bj.healthlive.app.App;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.presenter.EmptyPresenter;
import com.bj.healthlive.presenter.view.ViewHolderContract;
import com.bj.healthlive.ui.authentication.preview.PhotoPreviewAdapter;
import com.bj.healthlive.utils.StorageUtils;
import com.bj.healthlive.widget.CustomDialog;
import com.bj.helper_imageloader.ImageLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * onBackClick and showMessage satisfy ViewHolderContract.ViewHolderCallback; the rest of the
 * screen's clicks arrive through the public View-taking methods below.
 */
public class AlbumsActivity extends BaseActivity<EmptyPresenter> implements ViewHolderContract.ViewHolderCallback {
    /**
     * The mode is read from SELECTED_TYPE_KEY; initData falls back to 1, which is MODE_SINGLE.
     */
    public static final int MODE_MULTI = 0;
    public static final int MODE_SINGLE = 1;
    public static final String INTENT_MAX_NUM_KEY = "intent_max_num";//默认传参时用的key
    public static final String INTENT_SELECTED_PICTURES = "intent_selected_picture";//选中数据集传参时用的key
    public static final String SELECTED_TYPE_KEY = "selected_type";
    /**
     * Used when the caller passes no INTENT_MAX_NUM_KEY, so by default a single picture may be
     * chosen.
     */
    private static final int DEFAULT_MAX_COUNT = 1;  //默认最大数量
    /**
     * Passed to startActivityForResult, but onActivityResult tests only the result code and
     * cameraPhotoPath, not this code.
     */
    private static final int REQUEST_CAMERA = 520;
    private static final int REQUEST_READ_STORAGE = 1992;
    private int maxNum = DEFAULT_MAX_COUNT;
    private int selectType = MODE_SINGLE;
    /**
     * Maps a directory's absolute path to its index in folders. loadPictures sets it to null when
     * done, so loadPictures must run at most once per activity.
     */
    private HashMap<String, Integer> folderIndexMap = new HashMap<>();
    /**
     * Index 0 is always allPicturesFolder, added in initListeners before any load, so folder list
     * positions map straight onto this list.
     */
    private ArrayList<AlbumFolder> folders = new ArrayList<>();
    private AlbumFolder allPicturesFolder;
    /**
     * The grid pages over this folder's images, and the folder list marks the row whose object is
     * this same instance.
     */
    private AlbumFolder currentFolder;
    /**
     * Ordered list of chosen paths; it is also the exact payload put into the result intent.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Page currently shown in the preview dialog; the checkbox listener reads it to know which
     * path to add or remove.
     */
    private int previewIndex;
    /**
     * Copy of selectedPaths taken when the preview opens, so unchecking a page there does not
     * shift or remove pages.
     */
    private List<String> previewPaths;

    private TextView okButton;
    private TextView previewOkButton;
    //已选图片数量
    private TextView photoCountView;
    private GridView gridView;
    private ListView folderListView;

    private FolderListAdapter folderAdapter;
    private PictureGridAdapter pictureAdapter;

    private ProgressDialog progressDialog;
    private ContentResolver contentResolver;

    private Context context;
    /*当前的拍照文件的路径地址*/
    private String cameraPhotoPath = null;


    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_albums;
    }

    @Override
    protected void initData() {
        // Limit on selectedPaths.size(); every add path checks size() + 1 against it.
        maxNum = getIntent().getIntExtra(INTENT_MAX_NUM_KEY, DEFAULT_MAX_COUNT);
        // A value other than 0 or 1 matches neither mode, leaving the ok, count and preview
        // buttons visible and picture cells without click handling.
        selectType = getIntent().getIntExtra(SELECTED_TYPE_KEY, 1);
        context = this;
        contentResolver = getContentResolver();
    }

    @Override
    protected void initListeners() {
        // The all-pictures folder is added first so it sits at position 0 in the folder list; its
        // path is a display string, not a directory.
        allPicturesFolder = new AlbumFolder();
        allPicturesFolder.setPath(getString(R.string.txt_all_picture));
        currentFolder = allPicturesFolder;
        folders.add(allPicturesFolder);
        okButton = (TextView) findViewById(R.id.btn_ok);
        previewOkButton = (TextView) findViewById(R.id.preview_ok);
        photoCountView = (TextView) findViewById(R.id.tv_photo_num);
        //设置ok按钮的的状态为不可用
        okButton.setEnabled(false);
        previewOkButton.setEnabled(false);
        // Single mode hides the ok, count and preview-ok views because a tap on a picture submits
        // directly.
        if (selectType == MODE_SINGLE) {
            okButton.setVisibility(View.GONE);
            photoCountView.setVisibility(View.GONE);
            previewOkButton.setVisibility(View.GONE);
        } else if (selectType == MODE_MULTI) {
            // selectedPaths is still empty here, so this always shows "0".
            photoCountView.setText(selectedPaths.size() > 0 ? selectedPaths.size() + "" : "0");
        }

        gridView = (GridView) findViewById(R.id.gridview);
        pictureAdapter = new PictureGridAdapter();
        gridView.setAdapter(pictureAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Position 0 is the camera cell; picture cells get their own listeners inside
                // PictureGridAdapter.getView.
                if (position == 0) {
                    //第一项为拍照入口
                    openCamera();
                }
            }
        });

        folderListView = (ListView) findViewById(R.id.listview);
        folderAdapter = new FolderListAdapter();
        folderListView.setAdapter(folderAdapter);
        folderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The folder adapter is not refreshed here; select() refreshes it when the list is
                // next shown, which moves the check mark.
                currentFolder = folders.get(position);
                hideFolderList();
                pictureAdapter.notifyDataSetChanged();
            }
        });
        // The permission check runs off the UI thread; on the granted path
        // requestStoragePermission posts loadPictures back to the UI thread because it notifies
        // adapters.
        new Thread(new Runnable() {
            @Override
            public void run() {
                requestStoragePermission();
            }
        }).start();
    }

    /**
     * Without the permission it is requested, also after an earlier denial, and the result
     * callback loads the pictures. With it the pictures load on the UI thread at once.
     */
    public void requestStoragePermission() {
        //检查权限（NEED_PERMISSION）是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //未授权时申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE);
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadPictures();
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Only this code is handled; if it is denied nothing loads and the grid holds just the
            // camera cell.
            case REQUEST_READ_STORAGE:
                //回调中接收用户选择结果
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //用户同意权限
                    loadPictures();
                }
                break;
            default:
                //其他申请的权限
                break;
        }
    }

    private void loadPictures() {
        // Only the file path column is fetched, newest first by DATE_ADDED, so each directory's
        // first path, which becomes its cover, is its newest image.
        final Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATA}, "", null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null or empty cursor skips the loop but still reaches the close and the adapter
        // refresh below.
        if (cursor != null && cursor.moveToFirst()) {
            final int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            do {
                String imagePath = cursor.getString(dataIndex);
                // Every path goes into the all-pictures folder before the parent check, so a path
                // with no parent still shows there but in no directory folder.
                allPicturesFolder.images.add(imagePath);
                File parentFile = new File(imagePath).getParentFile();
                if(parentFile == null) {
                    // In a do-while, continue jumps to the moveToNext() condition, so the loop
                    // goes on with the next row.
                    continue;
                }
                String folderPath = parentFile.getAbsolutePath();
                AlbumFolder folder;
                // The first path seen in a directory becomes its cover; indexOf finds the folder
                // just appended at the end, e.g. with folders [all, Camera] a new Screenshots
                // folder is stored as index 2.
                if (!folderIndexMap.containsKey(folderPath)) {
                    folder = new AlbumFolder();
                    folder.setPath(folderPath);
                    folder.setFirstImage(imagePath);
                    folders.add(folder);
                    folderIndexMap.put(folderPath, folders.indexOf(folder));
                } else {
                    folder = folders.get(folderIndexMap.get(folderPath));
                }
                // Reached for both new and existing folders, so each folder's count includes its
                // cover image.
                folder.images.add(imagePath);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        //help gc
        folderIndexMap = null;
        pictureAdapter.notifyDataSetChanged();
        folderAdapter.notifyDataSetChanged();
    }

    public void select(View v) {
        // Acts as a toggle: the list hides while visible, including during its 200 ms slide-out.
        if (folderListView.getVisibility() == View.VISIBLE) {
            hideFolderList();
        } else {
            // Made visible before the slide-in starts so the animation is drawn; the refresh
            // updates the current folder check mark.
            folderListView.setVisibility(View.VISIBLE);
            showFolderList();
            folderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackClick() {
        // Back closes an open folder list first and leaves the screen only on a second press.
        if (folderListView.getVisibility() == View.VISIBLE) {
            //if holder list is visible
            hideFolderList();
        } else {
            exitActivity();
        }
    }

    public void showFolderList() {
        // Slides the list up from one of its own heights below into place over 200 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(200);
        folderListView.startAnimation(animation);
    }

    public void hideFolderList() {
        // The list stays VISIBLE until onAnimationEnd. During those 200 ms, select() and
        // onBackClick() still treat it as open.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(200);
        folderListView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                folderListView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Does nothing while no picture is chosen, since submitSelection needs at least one path.
     */
    public void ok(View v) {
        submitSelection();
    }

    /**
     * 提交选中的数据
     */
    private void submitSelection() {
        // With an empty or null list the activity stays open and no result is set.
        if (selectedPaths != null && selectedPaths.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra(INTENT_SELECTED_PICTURES, selectedPaths);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    public void preview(View v) {
        // The second argument 1 is MODE_SINGLE, so the preview pages over a copy of the chosen
        // paths, not over the current folder.
        showPreview(0, 1);
    }

    protected void openCamera() {
        //判断是否已达到上限
        if (selectedPaths.size() + 1 > maxNum) {
            Toast.makeText(context, getString(R.string.tip_max_line) + maxNum + getString(R.string.word_single_zhang), Toast.LENGTH_SHORT).show();
            return;
        }
        // Without mounted external storage the camera is not opened and no message is shown.
        if (!StorageUtils.isExternalStorageMounted()) {
            return;
        }
        File file = new File("/mnt/sdcard/Pandalive/picture");
        if (!file.exists()) {
            file.mkdirs();
        }
        //以下是兼容7。0的处理
        File outFile = new File("/mnt/sdcard/Pandalive/picture", "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg");
        cameraPhotoPath = outFile.getAbsolutePath();
        //最终要传的uri
        Uri imageUri;
        //最终要传的intent
        Intent openCameraIntent;
        // From Android 7.0, file Uris exposed to other apps are refused, so a MediaStore row
        // carrying the file path is inserted and its content Uri is passed instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //android 7.0系统解决拍照的问题
            openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, outFile.getAbsolutePath());
            imageUri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Older versions hand the camera app a plain file Uri to write to.
            imageUri = Uri.fromFile(outFile);
        }
        if (openCameraIntent != null) {
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(openCameraIntent, REQUEST_CAMERA);
        }
    }

    /**
     * Builds a file Uri under the public Pictures directory in a "Night" folder and records its
     * path in cameraPhotoPath; returns null if that folder cannot be created.
     */
    protected Uri createCameraUri() {
        Uri photoUri = null;
        File saveDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Night");
        if (!saveDir.exists() && !saveDir.mkdirs()) {
            return null;
        }
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String filename = timeStampFormat.format(new Date());
        File file = new File(saveDir.getPath() + File.separator + "IMG_" + filename + ".jpg");
        cameraPhotoPath = file.getAbsolutePath();
        photoUri = Uri.fromFile(file);
        return photoUri;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The captured file is appended to any paths already chosen, and the whole list is
        // returned; the limit was checked before the camera opened.
        if (resultCode == Activity.RESULT_OK && cameraPhotoPath != null) {
            selectedPaths.add(cameraPhotoPath);
            Intent intent = new Intent();
            intent.putExtra(INTENT_SELECTED_PICTURES, selectedPaths);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Holds one directory's image paths, filled by loadPictures in query order, plus the cover
     * path and a display name derived from the path.
     */
    static class AlbumFolder {
        public List<String> images = new ArrayList<String>();
        private String path;
        private String firstImage;
        private String name;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
            // The name keeps the slash, e.g. "/storage/emulated/0/DCIM" gives "/DCIM".
            int lastIndexOf = this.path.lastIndexOf("/");
            this.name = this.path.substring(lastIndexOf);
        }

        public String getFirstImage() {
            return firstImage;
        }

        /**
         * Set only for directory folders; the all-pictures folder never gets a cover path.
         */
        public void setFirstImage(String firstImage) {
            this.firstImage = firstImage;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * One row per entry in folders; the click handler reads folders directly, so getItem and
     * getItemId are not relied on.
     */
    class FolderListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return folders.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            FolderItemViewHolder holder;
            if (view == null) {
                view = View.inflate(context, R.layout.list_dir_item, null);
                holder = new FolderItemViewHolder();
                holder.coverView = (ImageView) view.findViewById(R.id.id_dir_item_image);
                holder.nameView = (TextView) view.findViewById(R.id.id_dir_item_name);
                holder.countView = (TextView) view.findViewById(R.id.id_dir_item_count);
                holder.checkView = (ImageView) view.findViewById(R.id.choose);
                view.setTag(holder);
            } else {
                holder = (FolderItemViewHolder) view.getTag();
            }
            final AlbumFolder folder = folders.get(position);
            ImageLoader.displayImage(App.getInstance().getContext(), folder.getFirstImage(), holder.coverView, R.drawable.default_load_icon);
            // Shows the image count followed by the unit string, e.g. 12 images give "12" plus
            // that unit.
            holder.countView.setText("" + folder.images.size() + getString(R.string.word_single_zhang));
            holder.nameView.setText(folder.getName());
            // Compares by identity with currentFolder, so exactly the folder the grid shows is
            // marked.
            holder.checkView.setVisibility(currentFolder == folder ? View.VISIBLE : View.GONE);
            return view;
        }
    }

    static class PictureItemViewHolder {
        //展示图片的ImageView控件
        ImageView imageView;
        //选择当前图片的Button控件
        Button checkButton;
        /**
         * In single mode the whole cell is the tap target; in multi mode checkLayout is the toggle
         * area.
         */
        RelativeLayout itemLayout;
        RelativeLayout checkLayout;
        ImageView shadeView;
    }

    static class FolderItemViewHolder {
        //文件夹的封面ImageView控件
        ImageView coverView;
        //文件夹的名字显示TextView控件
        TextView nameView;
        //此文件夹包含的图片的数量TextView控件
        TextView countView;
        /**
         * Shown only on the row of the folder the grid currently displays.
         */
        ImageView checkView;
    }

    /**
     * Adds a camera cell in front of the folder's images and binds selection behaviour per mode;
     * selection state is read from selectedPaths on each bind.
     */
    class PictureGridAdapter extends BaseAdapter {
        PictureItemViewHolder holder = null;

        @Override
        public int getCount() {
            // One extra cell for the camera, e.g. 5 images give 6 cells and cell 3 shows
            // images[2].
            return currentFolder.images.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, final ViewGroup parent) {
            if (view == null) {
                view = View.inflate(context, R.layout.grid_item_picture, null);
                holder = new PictureItemViewHolder();
                holder.imageView = (ImageView) view.findViewById(R.id.iv);
                //查看big image按钮，也可作为选择标志按钮
                holder.checkButton = (Button) view.findViewById(R.id.check);
                holder.itemLayout = (RelativeLayout) view.findViewById(R.id.rl_grid_item);
                //点击时展示阴影效果
                holder.shadeView = (ImageView) view.findViewById(R.id.shade);
                //点击区域
                holder.checkLayout = (RelativeLayout) view.findViewById(R.id.check_click);
                view.setTag(holder);
            } else {
                holder = (PictureItemViewHolder) view.getTag();
            }
            if (position == 0) {
                holder.imageView.setImageResource(R.drawable.pickphotos_to_camera_normal);
                // The camera cell has no check area; its tap is handled by the grid's item click
                // listener.
                holder.checkLayout.setVisibility(View.GONE);
            } else {
                final String imagePath = currentFolder.images.get(position - 1);
                ImageLoader.displayThumbnail(App.getInstance().getContext(), imagePath, holder.imageView, R.drawable.default_load_icon);
                final boolean isSelected = selectedPaths.contains(imagePath);
                // With the default maxNum 1 and nothing chosen, 0 + 1 > 1 is false, so the first
                // tap adds the path and submits.
                if (selectType == MODE_SINGLE) {
                    holder.checkLayout.setVisibility(View.GONE);
                    holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (selectedPaths.size() + 1 > maxNum) {
                                Toast.makeText(context, getString(R.string.tip_max_line) + maxNum + getString(R.string.word_single_zhang), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            selectedPaths.add(imagePath);
                            submitSelection();
                        }
                    });
                } else if (selectType == MODE_MULTI) {
                    holder.checkLayout.setVisibility(View.VISIBLE);
                    // The click area carries this cell's button as its tag so the listener updates
                    // the button of the cell that was tapped.
                    holder.checkLayout.setTag(holder.checkButton);
                    holder.checkLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The limit only blocks adding; a path already chosen can always be
                            // removed, e.g. maxNum 3 with 3 chosen removes on a chosen cell and
                            // toasts on any other.
                            if (!selectedPaths.contains(imagePath) && selectedPaths.size() + 1 > maxNum) {
                                Toast.makeText(context, getString(R.string.tip_max_line) + maxNum + getString(R.string.word_single_zhang), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (selectedPaths.contains(imagePath)) {
                                selectedPaths.remove(imagePath);
                            } else {
                                selectedPaths.add(imagePath);
                            }
                            okButton.setEnabled(selectedPaths.size() > 0);
                            previewOkButton.setEnabled(selectedPaths.size() > 0);
                            photoCountView.setText(selectedPaths.size() > 0 ? selectedPaths.size() + "" : "0");
                            ((Button) v.getTag()).setSelected(selectedPaths.contains(imagePath));
                            holder.shadeView.setVisibility(View.VISIBLE);
                        }
                    });
                    // Cells are recycled, so the checked state is reset from selectedPaths on
                    // every bind.
                    holder.checkButton.setSelected(isSelected);
                    holder.shadeView.setVisibility(View.VISIBLE);
                }
            }
            return view;
        }
    }

    /**
     * Leaves without setting a result.
     */
    public void exitActivity() {
        finish();
    }

    public void back(View v) {
        exitActivity();
    }

    /**
     * In MODE_MULTI the pages are the current folder's images, indexed directly with no camera
     * offset; otherwise they are a snapshot of the chosen paths.
     */
    private void showPreview(int position, final int curMode) {
        previewPaths = new ArrayList<>();
        previewPaths.addAll(selectedPaths);
        previewIndex = position;
        final CustomDialog previewDialog = new CustomDialog(this, R.layout.dialog_preview_photo, R.style.dialog_tran, 0, true);
        previewDialog.show();
        previewDialog.setCancelable(true);
        previewDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                okButton.setEnabled(selectedPaths.size() > 0);
                photoCountView.setText(selectedPaths.size() > 0 ? selectedPaths.size() + "" : "0");
                // A fresh adapter makes every grid cell rebind against a selection that may have
                // changed in the dialog.
                pictureAdapter = new PictureGridAdapter();
                gridView.setAdapter(pictureAdapter);
            }
        });
        Button backView = (Button) previewDialog.findViewById(R.id.bt_back);
        final TextView indexView = (TextView) previewDialog.findViewById(R.id.tv_photo_index);
        final TextView chooseNumView = (TextView) previewDialog.findViewById(R.id.tv_choose_num);
        ViewPager viewPager = (ViewPager) previewDialog.findViewById(R.id.rv_preview_photo);
        final CheckBox checkView = (CheckBox) previewDialog.findViewById(R.id.cb_choose);
        viewPager.setAdapter(new PhotoPreviewAdapter(this, curMode == MODE_MULTI ? currentFolder.images : previewPaths));
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows a 1-based index, e.g. page 2 of 7 reads "3/7".
                previewIndex = position;
                indexView.setText(String.valueOf(position + 1) + "/" +
                        (curMode == MODE_MULTI ? currentFolder.images.size() : previewPaths.size()));
                // setChecked fires the change listener, but it always sets the box to match the
                // page's own selection state, so the listener adds or removes nothing.
                if (!selectedPaths.contains(curMode == MODE_MULTI ?
                        currentFolder.images.get(position) : previewPaths.get(position))) {
                    checkView.setChecked(false);
                } else {
                    if (!checkView.isSelected()) {
                        checkView.setChecked(true);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Outside MODE_MULTI selectedPaths.size() equals previewPaths.size() here, since the
        // snapshot was just copied.
        indexView.setText(String.valueOf(position + 1) + "/" +
                (curMode == MODE_MULTI ? currentFolder.images.size() : selectedPaths.size()));
        chooseNumView.setText(selectedPaths.size() > 0 ? selectedPaths.size() + "" : "0");
        // The box is set before its listener is attached, so this first state changes no
        // selection; in the snapshot every page starts as chosen.
        if (curMode == MODE_SINGLE) {
            checkView.setChecked(true);
        } else if (curMode == MODE_MULTI) {
            if (selectedPaths.contains(currentFolder.images.get(position))) {
                checkView.setChecked(true);
            } else {
                checkView.setChecked(false);
            }
        }
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                previewDialog.dismiss();
            }
        });
        // The count view doubles as the submit button; after the dismiss, submitSelection finishes
        // only when at least one path is chosen.
        chooseNumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                previewDialog.dismiss();
                submitSelection();
            }
        });

        checkView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking an unselected path past the limit reverts the box. That setChecked call
                // re-enters this listener with b == false before the return.
                if (selectedPaths.size() >= maxNum && b && !selectedPaths.contains(curMode == MODE_MULTI ?
                        currentFolder.images.get(previewIndex) : previewPaths.get(previewIndex))) {
                    checkView.setChecked(!b);
                    Toast.makeText(context, getString(R.string.tip_max_line) + maxNum + getString(R.string.word_single_zhang), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (b) {
                    if (!selectedPaths.contains(curMode == MODE_MULTI ?
                            currentFolder.images.get(previewIndex) : previewPaths.get(previewIndex))) {
                        if (selectedPaths.size() >= maxNum) {
                            checkView.setChecked(b ? false : true);
                            Toast.makeText(context, getString(R.string.tip_max_line) + maxNum + getString(R.string.word_single_zhang), Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            // A path unchecked and then checked again in the snapshot preview
                            // moves to the end of selectedPaths, e.g. [a, b, c] becomes [a, c, b].
                            selectedPaths.add(curMode == MODE_MULTI ?
                                    currentFolder.images.get(previewIndex) : previewPaths.get(previewIndex));
                            chooseNumView.setText(selectedPaths.size() > 0 ? selectedPaths.size() + "" : "0");
                        }

                    }
                } else {
                    // The snapshot pages stay in place after a removal, so the page can still be
                    // checked again.
                    if (selectedPaths.contains(curMode == MODE_MULTI ?
                            currentFolder.images.get(previewIndex) : previewPaths.get(previewIndex))) {
                        selectedPaths.remove(curMode == MODE_MULTI ?
                                currentFolder.images.get(previewIndex) : previewPaths.get(previewIndex));
                        chooseNumView.setText(selectedPaths.size() > 0 ? selectedPaths.size() + "" : "0");
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismisses the progress dialog, if one was created, before the activity is torn down.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void showMessage(String msg) {

    }
}
