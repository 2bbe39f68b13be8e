package com.cicada.player.utils;

/*
 * Stand-in for the Aliyun (Cicada) player SDK (not served): one decoded audio or video frame as
 * the render-frame callback reports it. The stand-in player decodes nothing, so it never makes
 * one.
 */
public class FrameInfo {
    public int frameType;
    public long pts;
    public long duration;
    public boolean key;
    public long timePosition;

    public int audio_format;
    public int audio_nb_samples;
    public int audio_channels;
    public int audio_sample_rate;
    public long audio_channel_layout;
    public byte[][] audio_data;
    public long[] audio_data_addr;
    public int[] audio_data_addr_lineSize;

    public int video_format;
    public int video_width;
    public int video_height;
    public int video_rotate;
    public double video_dar;
    public int video_crop_top;
    public int video_crop_bottom;
    public int video_crop_left;
    public int video_crop_right;
    public int video_colorRange;
    public int video_colorSpace;
    public long video_glContext;
    public int video_textureOES_id;
    public float[] video_textureOES_matrix;
    public byte[][] video_data;
    public long[] video_data_addr;
    public int[] video_data_addr_lineSize;
    public int video_texture2D_id;
}
