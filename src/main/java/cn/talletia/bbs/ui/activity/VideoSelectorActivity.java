/*
 * Lists the device's videos in a three-column grid and returns the one the user picks to the
 * calling activity. On Android M and later, loading waits for the storage permission check or for
 * the permission dialog's answer; earlier versions load right away. loadVideos queries MediaStore,
 * turns the cursor into VideoInfo objects on an RxJava io thread and hands the list to the adapter
 * on the main thread. A tap stores the chosen item, and confirm sends message 66, whose handler
 * puts the path and size into the result and finishes.
 */
package cn.talletia.bbs.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.RecyclerItemAdapter;
import cn.talletia.bbs.adapter.VideoSelectAdapter;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.VideoInfo;
import cn.talletia.bbs.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class VideoSelectorActivity extends BaseActivity
{
    private RecyclerView videoList;
    private VideoSelectAdapter videoAdapter;
    private TextView confirmButton;
    private ImageView backButton;
    private List<VideoInfo> videos = new ArrayList<>();
    private VideoInfo selectedVideo;

    /**
     * Message 66 is the only code handled; it is sent by the confirm button after it has checked
     * that selectedVideo is set.
     */
    Handler resultHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 66:
                    // The result list has two entries: index 0 is the file path, index 1 is the
                    // size in bytes as a decimal string, for example a path followed by "1048576".
                    ArrayList<String> path = new ArrayList<>();
                    Intent intent = new Intent();
                    path.add(selectedVideo.getPath());
                    path.add(String.valueOf(selectedVideo.getSize()));
                    intent.putStringArrayListExtra("path", path);
                    // Callers must check for result code 23 and read the "path" string list.
                    setResult(23, intent);
                    finish();
                    break;
            }
        }
    };


    @Override
    protected int getContentViewId()
    {
        return R.layout.activity_video_selector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initViews();

        // Runtime permissions start at M; older versions grant them at install, so the videos are
        // loaded without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            checkPermission();
        } else
        {
            loadVideos();
        }


    }

    private void initViews()
    {
        videoList = (RecyclerView) findViewById(R.id.rv_selector_video);
        confirmButton = (TextView) findViewById(R.id.video_tv_sub);
        backButton = (ImageView) findViewById(R.id.title_iv_back);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        videoList.setLayoutManager(gridLayoutManager);
        videoAdapter = new VideoSelectAdapter();
        videoList.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new RecyclerItemAdapter.ItemClickListener()
        {
            @Override
            public void onItemClick(int i, View view, Object item)
            {
                // Only the most recent tap is kept; the adapter is given the index so it can mark
                // that cell.
                selectedVideo = (VideoInfo) item;
                System.out.println("info:" + selectedVideo.getPath());
                videoAdapter.setSelectedPosition(i);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Stops here when nothing is selected, so the handler never reads a null
                // selectedVideo.
                if (selectedVideo == null)
                {
                    toast("请选择视频");
                    return;
                }

                resultHandler.sendEmptyMessage(66);


            }
        });
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });


    }

    /**
     * Left empty because each view gets its own listener in initViews.
     */
    @Override
    public void onClick(View v)
    {

    }


    /**
     * Queries every column of every external video with no filter and the provider's default
     * order; a null cursor leaves the grid empty.
     */
    private void loadVideos()
    {
        Cursor c = getApplicationContext().getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        if (c != null)
        {
            // The query already ran on the calling thread; subscribeOn moves only the parsing in
            // map onto an io thread, and observeOn brings the list back to the main thread for the
            // adapter.
            Observable.just(c)
                    .map(new Func1<Cursor, List<VideoInfo>>()
                    {
                        @Override
                        public List<VideoInfo> call(Cursor cursor)
                        {
                            return parseCursor(cursor);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<VideoInfo>>()
                               {
                                   @Override
                                   public void call(List<VideoInfo> list)
                                   {
                                       videoAdapter.setData(list);
                                       videoAdapter.notifyDataSetChanged();
                                   }
                               },
                            new Action1<Throwable>()
                            {
                                @Override
                                public void call(Throwable throwable)
                                {
                                    // Errors, such as a missing column in parseCursor, are only
                                    // printed, and the grid keeps whatever it showed before.
                                    throwable.printStackTrace();
                                }
                            });
        }
    }

    /**
     * Fills and returns the shared videos field, clearing it first, so each call returns the same
     * list instance with only the latest rows.
     */
    private List<VideoInfo> parseCursor(Cursor cur)
    {
        videos.clear();
        while (cur.moveToNext())
        {
            // The MediaStore.Audio.Media constants give the shared column names (_id, title,
            // _data, _size, duration and so on) that the video table also has.
            int _id = cur.getInt(cur
                    .getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
            String title = cur.getString(cur
                    .getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
            String album = cur
                    .getString(cur
                            .getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
            String artist = cur
                    .getString(cur
                            .getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
            String displayName = cur
                    .getString(cur
                            .getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
            String mimeType = cur
                    .getString(cur
                            .getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE));
            String path = cur
                    .getString(cur
                            .getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));

            // Duration is read with getInt and then widened to long.
            long duration = cur
                    .getInt(cur
                            .getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
            long size = cur
                    .getLong(cur
                            .getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
            // VideoInfo takes size before duration, in the reverse of the order in which they are
            // read above.
            VideoInfo item = new VideoInfo(_id,
                    title,
                    album,
                    artist,
                    displayName,
                    mimeType,
                    path,
                    size,
                    duration);
            videos.add(item);
        }
        // The cursor is closed once every row has been read, so the same cursor cannot be parsed
        // twice.
        cur.close();
        return videos;
    }

    /**
     * A granted write permission loads the videos at once; otherwise read, write and camera are
     * requested together under request code 88, and the answer arrives in
     * onRequestPermissionsResult.
     */
    public void checkPermission()
    {
        int permissionCheck = ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if ((permissionCheck == PackageManager.PERMISSION_GRANTED))
        {
            loadVideos();
        } else
        {

            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA},
                    88);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults)
    {
        switch (requestCode)
        {
            case 88:
            {
                try
                {

                    // Re-checks the read permission itself rather than reading grantResults; a
                    // grant loads the videos, a refusal shows a toast asking the user to enable it
                    // in settings.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission
                            .READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                    {
                        loadVideos();
                    } else
                    {
                        ToastUtil.show(getApplicationContext()
                                , "请在设置中手动开启应用外置内存读写权限");
                    }
                } catch (Exception e)
                {
                    System.out.println("MultiImageSelectorActivity+onRequestPermissionsResult:"
                            + e.toString());
                }
            }
            break;
        }
        // The super call runs for every request code, including 88.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


}
