/*
 * Base horizontal pane that keeps two positions: the text index shown at the top of the pane and
 * the user's reference index. The constructor zeroes both and then maps the document's current
 * index through InitPaneIndices. GetPaneIndex and GetRefIndex expose these values, and the nested
 * MetaClass builds instances.
 */
package elriVex;

import ObjIntf.TObject;

import evvoVio.TProtoVersion;

import elleNo.TProtoPaneDoc;

public class THorizPane extends TPane {

	public int fCurrentPaneIndex;      // references text index displaing at top of pane
	public int fCurrentRefIndex;       // user reference index


	public THorizPane(
			TProtoPaneDoc inDoc, 
			double sumFrac, 
			double fracWidth, 
			double hFracWidth, 
			TProtoVersion theVersion, 
			boolean fromFile, 
			boolean isHorizontal) {
		super(inDoc, sumFrac, fracWidth, hFracWidth, (short)0, theVersion,  fromFile, isHorizontal,  false);
		fCurrentPaneIndex = 0;
		fCurrentRefIndex = 0;
		// The call is dispatched virtually, so a subclass's InitPaneIndices runs here, before the
		// subclass constructor body.
		InitPaneIndices(true, true, true, inDoc.GetCurrentIndex(), 0, 0);
	} 


	@Override
	public int GetPaneIndex ()  {
		int aResult;
		aResult = fCurrentPaneIndex;
		return aResult;
	}

	@Override
	public int GetRefIndex()  {
		int aResult;
		aResult = fCurrentRefIndex;
		return aResult;
	}

	@Override
	public TObject.MetaClass GetMetaClass()      {return MetaClass.Instance;}

	/**
	 * Singleton factory whose new__7 creates a THorizPane from the constructor arguments.
	 */
	public static class MetaClass extends TPane.MetaClass {

		public static final MetaClass Instance = new MetaClass();

		protected MetaClass()      {}

		@Override
		public Class ActualType()      {return THorizPane.class;}

		public Object new__7(
				TProtoPaneDoc inDoc, 
				double sumFrac, 
				double fracWidth, 
				double hFracWidth, 
				TProtoVersion theVersion, 
				boolean fromFile, 
				boolean isHorizontal) {
			return new THorizPane(inDoc, sumFrac, fracWidth, hFracWidth, theVersion, fromFile, isHorizontal);
		}
	}

}
