/*
 * Supplies images to Html.fromHtml. Each image URL at once gets a placeholder that is screen-wide
 * and 16:9, and an AsyncTask downloads the real picture. After the download, the task scales the
 * picture to screen width, keeping its aspect ratio. On the main thread the task then swaps the
 * picture into the placeholder and asks the TextView to redraw and relayout. cancelTasks stops
 * every download started through this getter.
 */
package com.bj.healthlive.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 加载html中图片
 */
public class HtmlImageGetter implements Html.ImageGetter {

    private TextView textView;
    private Context context;
    private boolean enabled;
    /**
     * Holds every task started by getDrawable so cancelTasks can reach them. Entries are never
     * removed.
     */
    private List<ImageLoadTask> tasks = new ArrayList<>();

    public HtmlImageGetter(Context context, TextView textView, boolean enabled) {
        this.context = context;
        this.textView = textView;
        this.enabled = enabled;
    }

    /**
     * 是否支持图片显示
     *
     * @return
     */
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public Drawable getDrawable(String imageUrl) {

        // The returned placeholder is the same object the task later fills, so the Spanned text
        // keeps one drawable whose content changes.
        DefaultBackgroundDrawable drawable = new DefaultBackgroundDrawable(context);
        ImageLoadTask task = new ImageLoadTask(drawable);
        task.execute(imageUrl);
        tasks.add(task);

        return drawable;

    }

    /**
     * 取消图片加载
     */
    public void cancelTasks() {
        for (ImageLoadTask task : tasks) {

            // Finished tasks are not cancelled, so their result, if already applied, stays in
            // place.
            if (!task.isCancelled()) {
                task.cancel(true);
            }
        }
    }

    public class ImageLoadTask extends android.os.AsyncTask<String,Void,Drawable>{

        DefaultBackgroundDrawable target;

        public ImageLoadTask(DefaultBackgroundDrawable target){
            this.target=target;
        }

        @Override
        protected void onPostExecute(Drawable drawable) {

            applyDrawable(drawable);
        }

        protected void applyDrawable(Drawable drawable){
            // A failed download yields null, and a cancelled task skips the swap, so in both cases
            // the placeholder keeps its default picture.
            if(drawable!=null&&!isCancelled()){
                 try {
                     target.background=drawable;
                     // Taking the scaled bounds makes the placeholder grow or shrink to the real
                     // image height, which is why requestLayout follows.
                     target.setBounds(drawable.getBounds());

                     textView.invalidate(); //刷新绘制
                     textView.requestLayout();//重新排版
                }catch (Exception e){

                }

            }
        }

        @Override
        protected Drawable doInBackground(String... params) {
            return downloadFirst(params);
        }

        protected Drawable downloadFirst(String...params){
            String url=params[0];
            return downloadDrawable(url);
        }

        public Drawable downloadDrawable(String url){
            Drawable drawable=null;
            Log.d("HtmlImageGetter","newimageUrl="+url);
            if(!isCancelled()){
                try {
                    // Runs on the background thread. The stream is closed in finally even when
                    // decoding throws, and any exception leaves drawable null.
                    InputStream is=new URL(url).openStream();
                    Drawable downloaded;
                    try {
                        downloaded=Drawable.createFromStream(is,"");
                    } finally {
                        is.close();
                    }
                    if(!isCancelled()){
                        Rect rect = computeBounds(context);

                        int dwid = rect.width();
                        int dhei = rect.height();

                        int newWidth = dwid;
                        // Keeps the aspect ratio at screen width. A 400×300 image on a 1080-pixel
                        // screen gives f = 0.75 and a 1080×810 bound.
                        float f = (float) downloaded.getIntrinsicHeight() / downloaded.getIntrinsicWidth();
                        int newHeight = (int) (newWidth * f);

                        Log.d("HtmlImageGetter",newWidth+","+newHeight+","+downloaded.getIntrinsicWidth()+","+downloaded.getIntrinsicHeight());
                        downloaded.setBounds(0,0,newWidth,newHeight);
                        drawable=downloaded;

                    }


                }catch (Exception e){

                }

            }
            return drawable;
        }
    }

    /**
     * Uses the same 9/16 height rule as the placeholder, although the download only uses the
     * width.
     */
    public Rect computeBounds(Context context){
        int wid= context.getResources().getDisplayMetrics().widthPixels;
        int height=wid*9/16;
        return new Rect(0,0,wid,height);
    }
}
