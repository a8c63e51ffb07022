/*
 * Page adapter for the first-run guide. It supplies one page per guide image, loads each image
 * from the guide asset folder and shows the start button only on the last page. The page count
 * comes from the guide screen's pageCount, and the images come from its guideImages array, so the
 * array must hold at least pageCount entries.
 */
package com.weltaria.common.act;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.weltaria.common.R;
import com.weltaria.common.utils.AssetUtils;

class GuideAdapter extends greendroid.widget.f {
    private Context context;
    final GuideAct guideAct;

    public GuideAdapter(GuideAct guideAct, Context context) {
        this.guideAct = guideAct;
        this.context = context;
    }

    @Override
    public int getCount() {
        return guideAct.pageCount;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = guideAct.getLayoutInflater().inflate(R.layout.act_guide_item, parent, false);
        }
        ImageView guideImage = (ImageView)convertView.findViewById(R.id.img_guide_back);
        // The bitmap is loaded from the assets again on every call, including for recycled page
        // views.
        Bitmap bitmap = AssetUtils.loadBitmap("guide", guideAct.guideImages[position], context);
        guideImage.setImageBitmap(bitmap);

        Button btn = (Button) convertView.findViewById(R.id.btn_start);
        // With 4 pages, only position 3 reaches pageCount - 1, so the button shows only there.
        // Recycled views are set back to GONE on the other pages.
        if (position >= guideAct.pageCount -1) {
            btn.setVisibility(View.VISIBLE);
        } else {
            btn.setVisibility(View.GONE);
        }
        return convertView;
    }

}
