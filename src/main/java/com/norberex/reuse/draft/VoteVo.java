package com.norberex.reuse.draft;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Vote created in the editor: title, options, single/multi type and how many days it stays open.
 */
public class VoteVo {

    public List<String> options;
    public String title;
    public int type;
    public int days;

    public String getValidTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(System.currentTimeMillis() + days * 24L * 60 * 60 * 1000));
    }
}
