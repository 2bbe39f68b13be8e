/*
 * Shows a swipeable set of images whose URI strings arrive as a serialized ArrayList<String> under
 * the "list" extra. onCreate reads that list, finds the views, wires the back button and attaches
 * an adapter that builds one ImageView per URI as the ViewPager asks for pages. Tapping the back
 * view finishes the activity, and a flag from AppUtil decides whether the system bars get a dark
 * navigation color.
 */
package cn.talletia.bbs.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseWebToolActivity;
import cn.talletia.bbs.utils.AppUtil;

import java.util.ArrayList;

public class PreviewImageViewWebToolActivity extends BaseWebToolActivity
{
    private ViewPager viewPager;
    private TextView backButton2;

    private ArrayList<String> imageList = new ArrayList<>();
    private ImageView currentImageView;
    float touchDownX = 0;
    float touchDownY = 0;
    float touchUpX = 0;
    float touchUpY = 0;
    private int imageCount =0;
    private int pageIndex =0;

    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_preview;
    }

    @Override
    protected void initView()
    {

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.preview_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The "list" extra must be present and non-null, because toString() and size() are called
        // on it right away.
        imageList = (ArrayList<String>) getIntent().getSerializableExtra("list");
        System.out.println("数组size:" + imageList.toString());
        imageCount = imageList.size();
        // initViews must run first, since setListeners and setupPager use the views it assigns.
        initViews();
        setListeners();
        setupPager();
        // When AppUtil.getIsnotifynew is true, the window draws the system bar backgrounds and the
        // base class gets the opaque dark gray 0xff3c3c3f for the navigation bar.
        if (AppUtil.getIsnotifynew(getApplicationContext())) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            setNaviColor(0xff3c3c3f);
        }
    }

    private void setupPager()
    {
        viewPager.setAdapter(new ImagePagerAdapter());
    }

    /**
     * 查找控件id
     */
    private void initViews()
    {
        viewPager = (ViewPager) findViewById(R.id.preview_viewpager);
        backButton2 = (TextView) findViewById(R.id.preview_back);
    }

    private void setListeners()
    {
        backButton2.setOnClickListener(this);
    }

    @Override
    protected void onDestroy()
    {
        currentImageView = null;
        viewPager = null;
        super.onDestroy();
        setContentView(R.layout.activity_view);
        System.gc();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    /**
     * viewpager适配器
     */
    class ImagePagerAdapter extends PagerAdapter
    {

        @Override
        public int getCount()
        {
            return imageList.size();
        }


        /**
         * Each page's key object is the ImageView itself, so a view matches a page only by
         * identity.
         */
        public boolean isViewFromObject(View arg0, Object arg1)
        {
            return arg0 == arg1;
        }

        /**
         * Called for the visible page and its preloaded neighbours, so currentImageView ends up
         * holding the most recently built page, not always the one on screen.
         */
        public Object instantiateItem(ViewGroup container, int position)
        {
            currentImageView = new ImageView(getApplicationContext());
            currentImageView.setImageURI(Uri.parse(imageList.get(position)));
            viewPager.addView(currentImageView);
            return currentImageView;
        }

        public void destroyItem(ViewGroup container, int position, Object object)
        {
            // Removes a page that has scrolled out of range; it is rebuilt from its URI if the
            // user swipes back.
            container.removeView((View) object);
        }
    }
}
