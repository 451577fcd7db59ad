/*
 * Holds the working state of ProcessSizes and the helpers that use it. buildSizeHashMap reads the
 * file and size children of each module element into the handler's shared file-name-to-size map.
 * addSizesToModules then walks the module tree and copies matching sizes into its items. The
 * fields are scratch space shared across those calls, so self must be set and buildSizeHashMap
 * must run before addSizesToModules.
 */
package obreDex;

import Remobjects.Elements.System.VarParameter;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import static Remobjects.Elements.System.__Global.op_Equality;
import static jalreTor.__Global.FindNode;
import static lanroRo.__Global.StringsAreEqual;
import static sybeVik.__Global.StringToInt;

final class ProcessSizesLocals
{
	public boolean hasError;
	public TModuleHandler self;

	public Node aNode, aValue, moduleNode;

	public int theSize;
	public String theFileName; 

	/**
	 * Sets aSize on every item at any depth whose file name matches aFile. A matching item's
	 * bundled items are not searched, only those of non-matching items. Items are numbered from 1
	 * to NumItems inclusive.
	 */
	public void addSizeToItem( String aFile, int aSize, TModuleInfoList aArray )
	{
		short i;
		int theSize;

		if( aArray != null )
		{
			theSize = aArray.NumItems();
			for( i = 1; i != theSize + 1; ++i )
			{
				if( StringsAreEqual( aFile, aArray.GetItemFileName( i ), false, false ) )
					aArray.SetItemSize( i, aSize );
				else if( aArray.ItemHasBundledItems( i ) )
					addSizeToItem( aFile, aSize, aArray.GetItemBundledItems( i ) );
			}
		}

	}

	public void addSizesToModules(TModuleInfoList  aArray )
	{
		short i;
		int theSize, tempSize;
		String myStr;
		Integer tempObj;

		if( aArray != null )
		{
			theSize = aArray.NumItems();
			for( i = 1; i != theSize + 1; ++i )
			{
				// see if the file name is in the map
				myStr = aArray.GetItemFileName( i );
                // A name found in the map sets the item's size, and a null value becomes 0. Only
                // items not found have their bundled items searched.
                HashMap<String, Integer> map=self.myHashMap;
                if(map.containsKey(myStr))
				{
					// get the value from the map
					tempObj = map.get(myStr);

					if( tempObj != null )
						tempSize = (int) tempObj.intValue();
					else
						tempSize = 0;
					aArray.SetItemSize( i, tempSize );
				}
				else if( aArray.ItemHasBundledItems( i ) )
					addSizesToModules( aArray.GetItemBundledItems( i ) );
			}
		}

	}

	public void buildSizeHashMap(NodeList   moduleNodes )
	{
		self.myHashMap = new HashMap<String, Integer>();

		// hasError is a field, so it carries over from one module node to the next; the name and
		// size are reset for each node.
		for( int i_stop13 = moduleNodes.getLength() - 1, i = 0; i <= i_stop13; ++i  )
		{
			theFileName = "";
			theSize = 0;
			moduleNode =moduleNodes.item( i );
			if( moduleNode != null )
			{
				aNode = FindNode( moduleNode, "file" );
			}
			aValue = (aNode != null) ? aNode.getFirstChild() : null;
			if( aValue != null )
			{
				theFileName = aValue.getNodeValue();
			}

			if( moduleNode != null )
			{
				aNode = FindNode( moduleNode, "size" );
			}
			aValue = (aNode != null) ? aNode.getFirstChild() : null;
			if( aValue != null )
			{
				String mynsStr=aValue.getNodeValue();
				var retInt=new VarParameter<>(Integer.valueOf(theSize));
				var boolResult=new VarParameter<>(Boolean.valueOf(hasError));
				// StringToInt writes its results back through the VarParameters, so theSize takes
				// the parsed value and hasError takes the error flag.
				StringToInt(mynsStr, retInt, boolResult, false);
				theSize=retInt.Value;
				hasError=boolResult.Value;
			}

			// An entry is stored only with a non-empty name, a nonzero size and no parse error so
			// far. After one failed parse every later module is skipped as well. A duplicate name
			// keeps the last size read.
			if( !op_Equality( theFileName, "" ) && (theSize != 0) && !hasError )
			{
				// add the file name and size to the map
				self.myHashMap.put(theFileName, theSize);
			}
		}

	}


}
