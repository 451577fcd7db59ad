/*
 * Static helpers that take a DOM Node as first argument: FindNode scans only the direct children
 * and returns the first whose node name equals elementName, or null if none does; Free does
 * nothing.
 */
package jalreTor;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class __Extensions {
	public static Node FindNode(final Node self, final String elementName) {
		Node Result = null;
		if (!self.hasChildNodes()) return null;
		final NodeList childNodes = self.getChildNodes();
		final int numChildren = childNodes.getLength();
		int i = 0;
		for (; i < numChildren; i++) {
			final Node childNode = childNodes.item(i);
			final String nodeName = childNode.getNodeName();
			// A child with a null name is skipped; compareTo makes the match exact and
			// case-sensitive.
			if ((Remobjects.Elements.System.__Global.op_Equality(nodeName, null) || nodeName.compareTo(elementName) != 0) ? false : true) return childNode;
		}
		if (numChildren == i) return null;
		return Result;
	}

	public static void Free(final Node self) {
	}

}
