/*
 * One page of an emoji picker: it inflates a grid layout into itself and fills the grid from a
 * fixed list of Emoji through an inner BaseAdapter. Each cell shows the emoji's image resource.
 * Tapping a cell looks up the Emoji at that position and passes its id, name and image resource id
 * to the OnEmojiClickListener given at construction.
 */
package com.velrivo.live.widget.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.utils.emoji.Emoji;

import java.util.List;

/**
 * 类描述：表情页面
 */
public class EmojiPagerLayout extends FrameLayout {

    GridView gridView;

    private final Context context;
    /**
     * The adapter count and the click handler both index this list by grid position, so a tapped
     * cell maps to the emoji drawn there.
     */
    private final List<Emoji> dataList;

    public EmojiPagerLayout(Context context, List<Emoji> dl, final OnEmojiClickListener listener) {
        super(context);
        this.context = context;
        dataList = dl;
        LayoutInflater.from(context).inflate(R.layout.msg_item_emoji_view, this);
        gridView = (GridView) findViewById(R.id.gv_emoji);
        MyAdapter myAdapter = new MyAdapter();
        gridView.setAdapter(myAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onClick(dataList.get(position).getId(),
                        dataList.get(position).getName(),
                        dataList.get(position).getResId());
            }
        });
    }

    /**
     * 点击回调接口
     */
    public interface OnEmojiClickListener {
        /**
         * Receives the tapped emoji's id, name and image resource id.
         */
        void onClick(String id, String name, int resId);
    }

    /**
     * 适配器
     */
    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position; the click handler also works by position rather than by
            // id.
            return position;
        }

        @Override
        public View getView(int position, View convertViewTemp, ViewGroup parent) {
            View convertView = convertViewTemp;
            ViewHolder holder;
            // A new cell is inflated and its views are cached in a ViewHolder stored as the tag,
            // while a recycled cell reuses that holder, so each position only resets the image.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.msg_item_emoji_item, null);
                holder.ivEmoji = (ImageView) convertView.findViewById(R.id.iv_emoji);
                holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Emoji emoji = dataList.get(position);
            holder.ivEmoji.setImageResource(emoji.getResId());
            return convertView;
        }

        class ViewHolder {
            public ImageView ivEmoji;
            public TextView tvName;
        }
    }
}
