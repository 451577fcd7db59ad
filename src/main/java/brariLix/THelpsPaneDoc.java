/*
 * Keeps the document-side state for helps panes: the THelpsVersion, the display record new panes
 * start from, and a THelpsRefList built from that version. After the no-argument construction
 * through MetaClass, PostConstructor fills these fields and then runs the base setup, and Free
 * releases the ref list before the base. New panes are THelpsPane objects sized to the ref list's
 * count, and index counts, ref lists and the version abbreviation are all answered from these
 * fields. Hyper picture sizing reads the pane's default font size and picture mode, and a shared
 * helper then computes the box that drawing uses.
 */
package brariLix;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import p030Settings.HelpsDisplayRec;

import torreVo.THyperPictRec;

import p100Text.TText;
import p100Text.TUserText;

import evvoVio.TProtoVersion;

import p205Version.TProtoRefList;

import jalviVik.THelpsRefList;
import jalviVik.THelpsVersion;

import elleNo.TProtoPane;

import fenleLin.TGoToDoc;

public class THelpsPaneDoc extends TGoToDoc
{

	/**
	 * Version behind this document. It is also returned as the document version and is used for
	 * binding and by the picture helpers.
	 */
	public THelpsVersion fTheHelpsVersion;
	/**
	 * Display record that new panes load when restored from file. InitDefaultDisplay resets it to
	 * the version default.
	 */
	public HelpsDisplayRec  fNewHelpsPaneDisplay;
	/**
	 * Owned by this document: created in PostConstructor and freed in Free.
	 */
	public THelpsRefList  fHelpsRefList;

	
	/**
	 * The fields are set before the base PostConstructor, so overrides such as GetNumIndices
	 * already have a ref list if the base calls them. returnNumIndices goes straight to the base
	 * call.
	 */
	public void PostConstructor(String fileName, short docWidth, THelpsVersion aHelpsVersion, boolean isOpening, boolean allowCreate, 
			boolean makeTextBlank, boolean createBookOK, @ValueTypeParameter VarParameter<Integer> returnNumIndices)
	{
		fTheHelpsVersion = aHelpsVersion;

		fNewHelpsPaneDisplay = aHelpsVersion.fHelpsDefaultDisplay;       

		fHelpsRefList = new THelpsRefList();
		fHelpsRefList.ITHelpsRefList(fTheHelpsVersion);

		super.PostConstructor((TProtoVersion)fTheHelpsVersion, returnNumIndices);
		
	}    //PostConstructorHelpsPaneDoc
	
	
	/**
	 * The ref list is released before the base Free runs.
	 */
	public void Free()
	{
		fHelpsRefList.Free();
		super.Free();
	}
	

	/**
	 * Leaves newPane as the caller set it.
	 */
	public void GetNewPane(boolean makeReferenceTool, boolean forceHorizScrollBarOK,
    	        boolean sysDefaultWW, boolean doFullWidth, boolean doFullHeight,
    	        VarParameter<TProtoPane > newPane)
    {  //virt
	}
	 
	
	/**
	 * Only sumFrac, paneFrac and aProtoVersion shape the pane, and it is built with fromFile
	 * false. A version that is not a THelpsVersion is passed on as null. The pane's index count
	 * equals the ref count, so 40 refs give 40 indices.
	 */
	public TProtoPane InitializeNewPane(short iPaneType, double sumFrac, double paneFrac, double paneSumFrac,
			short dummy, TProtoVersion aProtoVersion, boolean oldPaneIsHorizontal)
	{
		{
			TProtoPane result;
			THelpsPane res;
			
		   {
		       	res = new THelpsPane(this,sumFrac,paneFrac,(aProtoVersion instanceof THelpsVersion ? (THelpsVersion)aProtoVersion : null),false);
		       	result = res;
		       	result.SetNumberOfIndices(fHelpsRefList.GetNumRefs());
		       	return result;
		   }
		}
	}

	
	public void InitDefaultDisplay()  //virt
	{
		// Drops any display record loaded from file and returns to the version default.
		fNewHelpsPaneDisplay = fTheHelpsVersion.fHelpsDefaultDisplay;
	}
	
	
	/**
	 * Binding is allowed only when the helps type is 3.
	 */
	public boolean CanBind()  //virt
	{
		return fTheHelpsVersion.fHelpsType  == 3;      
	}
	
	
	public void GetTextAbbrev(VarParameter<String > sText)  //virt
	{
		sText.setValue( fTheHelpsVersion.fVersionAbbr);	
	}
	
	
	public TProtoVersion GetDocVersion()  //virt
	{
		return fTheHelpsVersion;	
	}
	
	public void GetToolsRefList(VarParameter<THelpsRefList> helpsList)  //virt
	{
		helpsList.setValue(fHelpsRefList);
	}
	
	
	/**
	 * Reports the same count as GetNumRefs.
	 */
	public void GetNumIndices(@ValueTypeParameter VarParameter<Integer> numIndices)//virt
	{
		numIndices.setValue(fHelpsRefList.GetNumRefs());
	}
	
	
	  /**
	   * The font size comes from the pane's default font index and the picture mode from the pane.
	   * Together with the caller's height, width and flags, these go to the shared helper, which
	   * writes all five outputs back.
	   */
	  public void GetHyperPictWidth(TUserText fromUserText, TText fromText,
	      THyperPictRec hyperPictInfo, @ValueTypeParameter VarParameter<Short> thePictMode, 
	      @ValueTypeParameter VarParameter <Short> theHeight, @ValueTypeParameter VarParameter <Short> theWidth, @ValueTypeParameter VarParameter <Boolean> drawBox,
	      @ValueTypeParameter VarParameter <Boolean> doVertOffset)
	{  //virt
	      short theFontSize = 0;
	      VarParameter <Short> tempTheFontRef;
	      short theFontRef;
	      
	      theFontRef = (short)fThePane.GetDefaultFontIndex();
	      tempTheFontRef = new VarParameter<Short> ((short)theFontSize);
	      caltaNex.__Global.FontRefToFontSize(theFontRef, tempTheFontRef);
	      theFontSize = tempTheFontRef.getValue();

	      // The mode is set before the copies below, so the helper receives the pane's mode rather
	      // than the caller's.
	      thePictMode.setValue( (short)elleNo.__Global.GetPaneHyperPictDisplay(fThePane));

	      {
	          VarParameter <Short> thePictMode2 = new VarParameter<Short> ((short)thePictMode.getValue());
	          VarParameter <Short> theHeight2 = new VarParameter<Short> ((short)theHeight.getValue());
	          VarParameter <Short> theWidth2 = new VarParameter<Short>((short)theWidth.getValue());
	          VarParameter <Boolean> drawBox2 = new VarParameter<Boolean>(drawBox.getValue());
	          VarParameter <Boolean> doVertOffset2 = new VarParameter<Boolean>(doVertOffset.getValue());
	          
	          fenleLin.__Global.GetPaneHyperPictWidth(fTheHelpsVersion, hyperPictInfo, theFontSize, thePictMode2, theHeight2,
	                                   theWidth2, drawBox2, doVertOffset2);
	          thePictMode.setValue((short)thePictMode2.getValue());
	          theHeight.setValue((short)theHeight2.getValue());
	          theWidth.setValue((short)theWidth2.getValue());
	    	  drawBox.setValue(drawBox2.getValue());
	    	  doVertOffset.setValue(doVertOffset2.getValue());
	      }
	}
	  
	  
	  /**
	   * Starts from zero mode and height and false flags with the caller's width, and lets
	   * GetHyperPictWidth fill them in. The computed width is returned to the caller even when
	   * nothing is drawn.
	   */
	  public void DrawHyperPictureInText(TUserText fromUserText, TText fromText, VarParameter<THyperPictRec> hyperPictInfo,
			  @ValueTypeParameter VarParameter<Short> theWidth, boolean doLeftJustify)
	//virt
	{
	      short thePictMode = 0, theHeight = 0;
	      boolean drawBox = false, doVertOffset = false;

	      {
	          VarParameter <Short> thePictMode2 = new VarParameter<Short> ((short)thePictMode);
	          VarParameter <Short> theHeight2 = new VarParameter<Short> ((short)theHeight);
	          VarParameter <Short> theWidth2 = new VarParameter<Short>((short)theWidth.getValue());
	          VarParameter <Boolean> drawBox2 = new VarParameter<Boolean>(drawBox);
	          VarParameter <Boolean> doVertOffset2 = new VarParameter<Boolean>(doVertOffset);
	    	  
	          GetHyperPictWidth(fromUserText, fromText, hyperPictInfo.getValue(), thePictMode2, theHeight2, theWidth2, drawBox2, doVertOffset2);
	          thePictMode = thePictMode2.getValue();
	          theHeight = theHeight2.getValue();
	          theWidth.setValue((short)theWidth2.getValue());
	    	  drawBox = drawBox2.getValue();
	    	  doVertOffset = doVertOffset2.getValue();
	      }

	      if (theWidth.getValue() > 0)     // nothing to draw without a width
	    	  fenleLin.__Global.DrawPaneHyperPictureInText(fTheHelpsVersion, GetRenderFromView(),
		          hyperPictInfo.getValue(), thePictMode, theHeight, theWidth.getValue(), drawBox, doVertOffset, doLeftJustify);

	}
	  
	 
		/**
		 * Fixed vertical margin of 5 for this document's panes.
		 */
		public void  GetPaneVMargin(@ValueTypeParameter VarParameter <Short> paneMargin)   //virt
		{  
			paneMargin.setValue((short)5);
		}
		
		
		/**
		 * Does nothing here, so DoDisplayCommandKey has no effect unless a subclass overrides
		 * this.
		 */
		public void FixDisplayVerses(boolean doRefresh)   //virt
		{
		}

		/**
		 * newItemNum is ignored.
		 */
		public void DoDisplayCommandKey(short newItemNum)  //virt
		{
		   FixDisplayVerses(true);
		}

		

		/**
		 * Hands out the helps ref list as the generic TProtoRefList.
		 */
		public void GetDocRefList(VarParameter<TProtoRefList> theRefList)  //virt
		{
			theRefList.setValue( fHelpsRefList);
		}
		
		  
		public void GetNumRefs(@ValueTypeParameter VarParameter<Integer> numIndices)  //virt
	    {
			numIndices.setValue( fHelpsRefList.GetNumRefs());
	    }
	 
	 
	 
	 //*************** MetaClass ******************
	 public TObject.MetaClass GetMetaClass() {
		// Every THelpsPaneDoc shares the single MetaClass instance.
		return THelpsPaneDoc.MetaClass.Instance;
	 }
	
	 public static class MetaClass extends TGoToDoc.MetaClass 
	 {
		 protected MetaClass() {}
		
		 public static final THelpsPaneDoc.MetaClass Instance = new THelpsPaneDoc.MetaClass();  
		
		 @Override
		 public Class ActualType() { return THelpsPaneDoc.class; }
		 
		 /**
		  * Builds an empty document; PostConstructor supplies the version and ref list afterwards.
		  */
		 @Override
		 public Object new__2() { return new THelpsPaneDoc(); }
	 }
}
