/*
 * Handles scroll actions on a text document. A pixel scroll (item -1) or an action on scroll bar
 * control 1002 moves fScrollUserText, and ModifyDocFromScroll then updates the document. Any other
 * item goes to TTextDoc. For the scroll bar, the event chooses between jumping to the control's
 * value and stepping by arrows or pages.
 */
package p121TextView;

import ObjIntf.TObject;

import Remobjects.Elements.System.VarParameter;

import com.braveria.lsb.AccordanceApp;

import p001Global.AccordEvent;

import lanroRo.TAccordModel;

import torreVo.__Global;

import p100Text.TUserText;

import zalnoTo.TTextDoc;

public class TTextViewController extends TTextDoc
{
    @Override
    public void UpdateAfterScrollAction(int theViewItemNumber, AccordEvent accEvent)
    {
        switch(theViewItemNumber)
        {
        // Direct pixel scroll: fScrollUserText must be non-null here, since it is used without a
        // check.
        case -1:
        	this.fScrollUserText.fDidPageScroll = false;
            // ScrollPixels may change the delta, so the value it leaves is written back to the
            // event and to AccordanceApp.miScrolled.
            VarParameter <Integer> tempDeltaV = new VarParameter <Integer>(accEvent.scrollDeltaStep);
            this.fScrollUserText.ScrollPixels(tempDeltaV, false);//do the actual scrolling
            accEvent.scrollDeltaStep = tempDeltaV.Value;
            com.braveria.lsb.AccordanceApp.miScrolled = accEvent.scrollDeltaStep;
            ModifyDocFromScroll((short)0, true);
        break;
        
        case 1002:
            // Jump mode: the scroll bar's current value drives both the document update and the
            // text position.
            if(accEvent.useScrollControlValueToUpdateContent)
            {
                int scrollValue = __Global.GetViewControlVal(this.GetAccordView(), 1002);
                if(this.fScrollUserText != null)
                {
                    // The page-scroll mark is set before the document and text are moved.
                    this.fScrollUserText.fDidPageScroll = true;
                }
                ModifyDocFromScroll((short)(scrollValue), false);
                p100Text.__Global.UserTextScrollToValue(this.fScrollUserText, (short)(scrollValue));//scroll the content to the new scrollbar value
            }
            else
            {
                if(this.fScrollUserText != null)
                {
                    int lastDeltaStep = accEvent.scrollDeltaStep;
                    this.fScrollUserText.fDidPageScroll = false;
        // For example, a step of 3 with part 1 becomes 45 pixels. Parts other than 0 to 3 scroll
        // by the event's step unchanged.
        if(accEvent.controlPartNum == 0 || accEvent.controlPartNum == 1) 
        {
            lastDeltaStep *= 15;//convert the step count into a number of pixels to move
        }
        else
        {
            if(accEvent.controlPartNum == 2 || accEvent.controlPartNum == 3) 
            {
                lastDeltaStep = this.fScrollUserText.GetPixelsForPageScroll((short)accEvent.controlPartNum);//scroll by a page
            }
        }
		
                    tempDeltaV = new VarParameter <Integer>(lastDeltaStep);
                    this.fScrollUserText.ScrollPixels(tempDeltaV, false);//do the actual scrolling
                    tempDeltaV.Value.intValue();
                    
    // After a page scroll, the text is realigned to whatever line is now at the top.
    if(accEvent.controlPartNum == 2 || accEvent.controlPartNum == 3) 
    {
        p100Text.__Global.UserTextScrollToLine(this.fScrollUserText, this.fScrollUserText.GetTopLineNum());
    }
		                
                    // Uses 0 and true, as the pixel case does, rather than the scroll bar value.
                    ModifyDocFromScroll((short)0, true);
                }
            }
        break;
        
        default:
            // The superclass gets a clone of the event, or null if the event was null.
            super.UpdateAfterScrollAction(theViewItemNumber, (accEvent!=null)?(AccordEvent)accEvent.clone():accEvent);
        }
    }
    
	//public constructor
	public TTextViewController()
	{
		super();
	}
	public TTextViewController(TAccordModel theDocModel)
	{
		super(theDocModel);
	}
	
	@Override
	public TObject.MetaClass GetMetaClass()
	{
		return MetaClass.Instance;
	}
	public static class MetaClass extends TTextDoc.MetaClass
	{
		public static final MetaClass Instance = new MetaClass();
		
		protected MetaClass()
		{}
		
		@Override
		public Class ActualType()
		{
			return TTextViewController.class;
		}
		
		@Override
		public Object new__2()
		{
			return new TTextViewController();
		}
		
		@Override
		public Object new__3(TAccordModel model)
		{
			return new TTextViewController(model);
		}
	}
	
}
