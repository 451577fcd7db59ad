/*
 * Shows the modules that have updates, one row each with name, size, latest and installed version,
 * and a checkbox. The adapter keeps the list and fragment passed to its constructor. A tap on a
 * row toggles its checkbox, and every checkbox change writes the checked flag back into that
 * module in the list, then asks the fragment to recompute its button states.
 */
package com.braveria.lsb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ModuleUpdatesAdapter extends RecyclerView.Adapter<ModuleUpdateViewHolder> {
    public ArrayList<AccordModule> fModules;
    public TModuleUpdatesFragment fFragment;

    public ModuleUpdatesAdapter(ArrayList<AccordModule> modules, TModuleUpdatesFragment theFragment){
        fModules = modules;
        fFragment = theFragment;
    }

    @Override
    public ModuleUpdateViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Passing the parent lets the row layout's params resolve, but attaching is left false
        // because RecyclerView adds the row itself.
        boolean attachImmediately = false;
        View theView = inflater.inflate(R.layout.easy_install_updates_row, viewGroup, attachImmediately);
        ModuleUpdateViewHolder holder = new ModuleUpdateViewHolder(theView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ModuleUpdateViewHolder holder, final int i) {
        // Bind data to the view
        holder.fTitleView.setText(fModules.get(i).GetName());
        holder.fSizeView.setText(fModules.get(i).GetSizeHumanReadable());
        holder.fNewVersionView.setText("Latest: " + fModules.get(i).GetAvailableVersion());
        holder.fCurVersionView.setText("Installed: " + fModules.get(i).GetInstalledVersion());
        // A recycled holder still carries the listener bound for its earlier position, so
        // setChecked below would fire it and write this row's state into the wrong module.
        holder.fCheckBox.setOnCheckedChangeListener(null); // Otherwise, it's kind of a mess
        holder.fCheckBox.setChecked(fModules.get(i).IsChecked());

        holder.fContainer.setOnClickListener(
                (View v) -> {
                    // Toggling fires the checked-change listener set below, so a row tap and a
                    // checkbox tap take the same path.
                    holder.fCheckBox.toggle();
                }
        );

        holder.fCheckBox.setOnCheckedChangeListener(
                (CompoundButton btnView, boolean isChecked) ->
                {
                    // Uses the position captured when this row was bound.
                    fModules.get(i).SetChecked(isChecked);
                    fFragment.FixButtonStates();
                }
        );
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        int result = 0;
        if (fModules != null)
            result = fModules.size();
        return result;
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }
}
