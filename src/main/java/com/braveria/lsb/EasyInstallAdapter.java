/*
 * Binds each AccordModule in fModules to an easy_install_row view showing its name, code in
 * parentheses, size and a checkbox. Checking or unchecking writes the state back into the module
 * and asks the owning TEasyInstallFragment to refresh its buttons; tapping anywhere on the row
 * toggles the checkbox.
 */
package com.braveria.lsb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import zenroVio.__Global;

public class EasyInstallAdapter extends RecyclerView.Adapter<EasyInstallViewHolder>
{
    public ArrayList<AccordModule> fModules;
    public TEasyInstallFragment fFragment;

    public EasyInstallAdapter(ArrayList<AccordModule> modules, TEasyInstallFragment theFragment)
    {
        fModules = modules;
        fFragment = theFragment;
    }
    
    @Override
    public EasyInstallViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View theView = LayoutInflater.from(parent.getContext()).inflate(R.layout.easy_install_row, parent, false);
        EasyInstallViewHolder theHolder = new EasyInstallViewHolder(theView);
        
        return theHolder;
    }
    
    @Override
    public void onBindViewHolder(EasyInstallViewHolder holder, int position)
    {
        holder.fTitleView.setText(fModules.get(position).GetName());
        holder.fCodeView.setText(__Global.CONCAT(new String[]{"(", fModules.get(position).GetCode(), ")"}));
        holder.fSizeView.setText(fModules.get(position).GetSizeHumanReadable());
        // The listener is cleared before setChecked because a recycled holder still carries the
        // previous row's listener, which would otherwise write this row's state into another
        // module.
        holder.fCheckBox.setOnCheckedChangeListener(null);
        holder.fCheckBox.setChecked(fModules.get(position).IsChecked());
        holder.fContainer.setOnClickListener((view)-> {holder.fCheckBox.toggle();});
        
        holder.fCheckBox.setOnCheckedChangeListener((view, isChecked)->
        {
            fModules.get(position).SetChecked(isChecked);
            fFragment.FixButtonStates();
        });
    }
    
    @Override
    public int getItemCount()
    {
        // A null list shows as empty.
        return (fModules != null) ? fModules.size() : 0;
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are the positions themselves, so an item's id changes when the list is reordered.
        return position;
    }
}
