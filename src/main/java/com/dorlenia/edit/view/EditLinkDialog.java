/*
 * Dialog for inserting, editing or deleting a link in edited text, which lets an address through
 * only when its host matches a configured domain list. showAddLink and showEditLink choose which
 * button group is visible and store the listener; showEditLink also records the existing TagItem
 * whose start offset later positions the edited link. Confirm buttons run checkAddressAllowed,
 * which reads the address field and compares its host with each allowed domain; an address that
 * fails clears both fields and reports the no-permission text instead of closing.
 */
package com.dorlenia.edit.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import skin.support.content.res.SkinCompatResources;

import com.norberex.edit.R;
import com.norberex.edit.databinding.EditDialogLinkBinding;
import com.dorlenia.common.dialog.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.edit.span.TagItem;

import resource.ResourceUtils;

import app.support.CollectionUtils;

public class EditLinkDialog extends BaseDialog {

    public EditDialogLinkBinding binding;
    public TagItem linkItem;
    public EditLinkListener listener;
    /**
     * Starts empty, and checkAddressAllowed returns false for an empty list, so no link passes
     * until domains are supplied.
     */
    public List<String> allowedDomains = new ArrayList<>();

    public EditLinkDialog setAllowedDomains(List<String> domains) {
        this.allowedDomains = domains;
        return this;
    }

    public interface EditLinkListener {
        void onLinkInserted(String address, String text);

        void onNoPermission(String ruleTips);

        void onLinkDeleted(int start, int end);

        void onLinkEdited(TagItem oldLink, TagItem newLink);
    }

    public EditLinkDialog(Activity context) {
        super(context, R.style.OptionDialog);
    }

    public void showAddLink(EditLinkListener listener) {
        this.listener = listener;
        binding.gAddLinkLayout.setVisibility(View.VISIBLE);
        binding.gEditLinkLayout.setVisibility(View.GONE);
        show();
    }

    /**
     * Prefills both fields from the link and places the cursor at the end of each; the link must
     * be set through here before the delete or edit buttons use linkItem.
     */
    public void showEditLink(TagItem link, EditLinkListener listener) {
        this.linkItem = link;
        this.listener = listener;
        binding.etLinkAddress.setText(link.getTagId());
        binding.etLinkAddress.setSelection(link.getTagId().length());
        binding.etLinkText.setText(link.getTagName());
        binding.etLinkText.setSelection(link.getTagName().length());
        binding.gAddLinkLayout.setVisibility(View.GONE);
        binding.gEditLinkLayout.setVisibility(View.VISIBLE);
        show();
    }

    @Override
    public void initListener(Context context) {
        binding.tvOptionLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.tvOptionRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener the tap does nothing and the dialog stays open.
                if (listener != null) {
                    if (checkAddressAllowed()) {
                        listener.onLinkInserted(readAddress(), readLinkText());
                        dismiss();
                    } else {
                        binding.etLinkAddress.setText("");
                        binding.etLinkText.setText("");
                        listener.onNoPermission(ResourceUtils.getString(R.string.edit_link_no_permission));
                    }
                }
            }
        });

        binding.tvDeleteLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    binding.etLinkAddress.setText("");
                    binding.etLinkText.setText("");
                    // Reports the removed link by the range stored on linkItem, as set in
                    // showEditLink.
                    listener.onLinkDeleted(linkItem.getStart(), linkItem.getEnd());
                    dismiss();
                }
            }
        });

        binding.tvEditLinkSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    if (checkAddressAllowed()) {
                        TagItem newItem = new TagItem();
                        newItem.setTagId(readAddress());
                        // An empty link text falls back to the default click text, and the new end
                        // is the start plus that text's length: a link at 10 renamed to "docs"
                        // ends at 14.
                        newItem.setTagName(TextUtils.isEmpty(readLinkText()) ? ResourceUtils.getString(R.string.edit_click_content) : readLinkText());
                        newItem.setStart(linkItem.getStart());
                        newItem.setEnd(linkItem.getStart() + newItem.getTagName().length());
                        listener.onLinkEdited(linkItem, newItem);
                        dismiss();
                    } else {
                        binding.etLinkAddress.setText("");
                        binding.etLinkText.setText("");
                        listener.onNoPermission(ResourceUtils.getString(R.string.edit_link_no_permission));
                    }
                }
            }
        });

        binding.tvEditLinkCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void initUI(Context context) {
        // binding is created here, and initListener uses it, so these views must be inflated
        // before the listeners are attached.
        binding = EditDialogLinkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // setTextCursorDrawable exists only from API 29 (Q), so older devices keep the default
        // cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.etLinkAddress.setTextCursorDrawable(SkinCompatResources.getDrawable(getContext(), R.drawable.common_cursor_color));
            binding.etLinkText.setTextCursorDrawable(SkinCompatResources.getDrawable(getContext(), R.drawable.common_cursor_color));
        }
    }

    public final String readAddress() {
        return binding.etLinkAddress.getText().toString().trim();
    }

    public final String readLinkText() {
        return binding.etLinkText.getText().toString().trim();
    }

    /**
     * An address containing "://" must have an http or https scheme; other addresses are treated
     * as http by hostOf. The host must equal an allowed host or end with "." plus it:
     * "news.example.com" matches "example.com", while "badexample.com" does not because of the
     * dot.
     */
    public final boolean checkAddressAllowed() {
        if (CollectionUtils.isNotEmpty(allowedDomains)) {
            String address = readAddress();
            if (address.contains("://")) {
                String scheme = Uri.parse(address).getScheme();
                if (scheme == null) {
                    return false;
                }
                scheme = scheme.toLowerCase(Locale.ROOT);
                if (!scheme.equals("http") && !scheme.equals("https")) {
                    return false;
                }
            }
            String host = hostOf(address);
            if (host.isEmpty()) {
                return false;
            }
            for (String domain : allowedDomains) {
                // Null or host-less entries are skipped rather than failing the whole check.
                if (domain == null) {
                    continue;
                }
                String allowedHost = hostOf(domain);
                if (allowedHost.isEmpty()) {
                    continue;
                }
                if (host.equals(allowedHost) || host.endsWith("." + allowedHost)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String hostOf(String value) {
        String address = value.trim();
        if (!address.contains("://")) {
            address = "http://" + address;
        }
        String host = Uri.parse(address).getHost();
        return host == null ? "" : host.toLowerCase(Locale.ROOT);
    }

}
