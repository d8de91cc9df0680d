/*
 * Shows one placeholder row in a RecyclerView. getItemCount always reports one item,
 * onCreateViewHolder inflates the shared empty-list layout, and onBindViewHolder fills that row's
 * image and text from the drawable id and description given to the constructor. Nothing in the
 * adapter changes after construction, so every bind shows the same content.
 */
package com.obtador.lib_common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.lib_common.R;

public class EmptyAdapter extends RecyclerView.Adapter<EmptyAdapter.MyViewHolder>{

    /**
     * Drawable resource id that onBindViewHolder sets on the image each time the row is bound.
     */
    private int recourseId;
    private String describe;
    private Context context;


    public EmptyAdapter(Context context,int recourseId,String describe){
        this.context=context;
        this.recourseId=recourseId;
        this.describe=describe;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets RecyclerView attach the inflated row itself; the
        // parent is still used for layout params.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_list_empty_view,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        myViewHolder.image.setImageResource(recourseId);
        myViewHolder.text.setText(describe);
    }

    @Override
    public int getItemCount() {
        // Fixed at one, so the position i passed to onBindViewHolder is always 0.
        return 1;
    }

    /**
     * Not static, so each holder keeps a reference to the enclosing adapter.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView image;
        TextView text;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are found once per holder here, so binding only sets values and doesn't search
            // the tree again.
            image=itemView.findViewById(R.id.iv_cover);
            text=itemView.findViewById(R.id.id_text);
        }
    }
}
