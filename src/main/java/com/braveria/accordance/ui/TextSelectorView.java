/*
 * Draws the handle described by its model, placing the model's drawable at the model's current
 * bounds.
 */
package com.braveria.accordance.ui;

import android.graphics.Canvas;

public class TextSelectorView {

	TextSelectorModel fModel;
	
	public TextSelectorView () {}
	
	public void SetModel (TextSelectorModel model) {

		fModel = model;
	}

	public void Draw (Canvas onCanvas) {
		
		// Draws nothing until a model is set and marked visible.
		if (fModel != null && fModel.IsVisible()) {
			// The bounds are reset on every draw because Reposition or SetLocation may have moved
			// the handle since the last frame.
			fModel.GetBitmapDrawable().setBounds(fModel.GetViewRect());
			fModel.GetBitmapDrawable().draw(onCanvas);
		}
	}
}
