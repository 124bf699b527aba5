/*
 * Supplies grid cells that each show a title, an image and a shared label text. The label's
 * background color is picked by position from a fixed palette. The title and image arrays are read
 * at the same index, so the image and color arrays must be at least as long as the title array
 * that sets the count.
 */
package com.dorrovik.rpfinhindi2018;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class MyAdapterGv extends BaseAdapter {

    private Context mContext;
    String[] titleArray;
    int [] imgArray;
    String labelStr;
    /**
     * The array holds eighteen entries, a six-color cycle repeated three times and indexed by cell
     * position, so it covers cells 0 to 17.
     */
    String[] color={"#337ab7", "#5cb85c", "#5bc0de", "#f0ad4e","#09b8ab","#f87b02","#337ab7", "#5cb85c", "#5bc0de", "#f0ad4e","#09b8ab","#f87b02","#337ab7", "#5cb85c", "#5bc0de", "#f0ad4e","#09b8ab","#f87b02"};

    @Override
    public int getCount() {
        return titleArray.length;
    }

    public MyAdapterGv(Context c, String[] t, int[] i,String label) {
        titleArray=t;
        mContext = c;
        imgArray=i;
        labelStr=label;

    }

    @Override
    public Object getItem(int i) {
        return titleArray[i];
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.main_custom_gv, viewGroup, false);
        TextView titleTv=row.findViewById(R.id.title_gv);
        TextView label=row.findViewById(R.id.lable);
        ImageView imgLv=row.findViewById(R.id.img_lv);
        titleTv.setText(titleArray[position]);
        imgLv.setImageResource(imgArray[position]);
        label.setText(labelStr);
        // Color.parseColor reads these #RRGGBB strings; for example, position 7 gets #5cb85c, the
        // second color of the second cycle.
        label.setBackgroundColor(Color.parseColor(color[position]));


        return row;
    }
}
