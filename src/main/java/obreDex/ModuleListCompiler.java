/*
 * Adds upgrade offers to the owner's module list, working from the "old" nodes of the upgrades
 * XML. For each node whose code matches the given installed module, it reads the code from the
 * sibling "new" node. If that new module is not yet installed but the owner's web module list
 * offers it, a copy of the web entry is appended, rewritten to describe the upgrade.
 * CompileModuleList on TUpdateInfo fills owner, oldModuleNodes, totalNodes and theModules, then
 * calls checkNonLinear once per installed module.
 */
package obreDex;

import Remobjects.Elements.System.VarParameter;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import lanroRo.TUStrArray;

final class ModuleListCompiler {
	TUpdateInfo owner;
	NodeList oldModuleNodes;
	/**
	 * Length of oldModuleNodes cast to short; the scan loop in checkNonLinear stops here.
	 */
	short totalNodes;
	/**
	 * Installed module names, 1-based, used to skip upgrades to modules that are already present.
	 */
	TUStrArray theModules;

	void checkNonLinear(String aCode, String aVersion, boolean isApp) {
		TModuleInfo nonLinear = null;
		String tempStr = null;
		String aName = null;
		Node aNode = null;
		Node aUpgradeNode = null;
		boolean found = false;
		// For an application entry the code to match is the first character of aVersion plus
		// "-Acc"; e.g. version "12.1" gives "1-Acc".
		if (isApp) {
			aCode = zenroVio.__Global.CONCAT(new String[] {zenroVio.__Global.COPY(aVersion, 1, 1), "-Acc"});
		}
		int index = 0;
		// index is advanced before use, so item(index - 1) walks the 0-based NodeList from 0 to
		// totalNodes - 1.
		while(index < totalNodes) {
			++index;
			aNode = oldModuleNodes.item(index - 1);
			if (aNode != null) {
				found = lanroRo.__Global.StringsAreEqual(aNode.getFirstChild().getNodeValue(), aCode, false, false);
				if (found) {
					aUpgradeNode = aNode.getParentNode();
					aNode = jalreTor.__Global.FindNode(aUpgradeNode, "new").getFirstChild();
					if (aNode != null) {
						aName = aNode.getNodeValue();
						found = false;
						// list indices are 1-based
						int index2 = 0;
						while (index2 < theModules.NumStrings() && !found) {
							index2++;
							found = lanroRo.__Global.StringsAreEqual(aName, theModules.StringAtIndex(index2), false, false);
						}
						if (!found) {
							found = false;
							int index3 = 0;
							// The new module must also appear in the web list; index3 stays on the
							// hit because the loop stops as soon as found is set.
							while (index3 < owner.fWebModules.NumItems() && !found) {
								index3++;
								found = lanroRo.__Global.StringsAreEqual(aName, owner.fWebModules.GetItemCode(index3), false, false);
							}
							if (found) {
								TModuleInfo webInfo = owner.fWebModules.GetItem(index3);
								{VarParameter<TModuleInfo> __p=new VarParameter<TModuleInfo>(nonLinear);webInfo.DuplicateInfo(__p, true); nonLinear=__p.Value;};
								if (isApp) {
									aCode = "Accordance";
								}
								// currVersion is set to the installed code and version, version
								// gets the new module's name before the web version, and code
								// joins the old code, a localized resource string and the new
								// name.
								nonLinear.currVersion = zenroVio.__Global.StrToByteArray(zenroVio.__Global.CONCAT(new String[] {aCode, " ", aVersion}), 255);
								nonLinear.version = zenroVio.__Global.StrToByteArray(zenroVio.__Global.CONCAT(new String[] {aName, " ", zenroVio.__Global.StrXXTypeToString(nonLinear.version, 255)}), 255);
								{VarParameter<String> __p=new VarParameter<String>(tempStr);lanroRo.__Global.GetLocalizedPascalStringFromResource(2, 1200, 1, __p); tempStr=__p.Value;};
								nonLinear.code = zenroVio.__Global.CONCAT(new String[] {aCode, tempStr, aName});
								// The copy is marked as not downloadable; notes come from the
								// upgrade node when it has text.
								nonLinear.canDownload = false;
								aNode = jalreTor.__Global.FindNode(aUpgradeNode, "notes");
								if (aNode != null) {
									aNode = aNode.getFirstChild();
								}
								if (aNode != null) {
									nonLinear.notes = zenroVio.__Global.StrToByteArray(aNode.getNodeValue(), 255);
								}
								owner.fModules.AddItem(nonLinear);
							}
						}
					}
				}
			}
		}
	}

}
