/*
 * Plain field record with no constructor code, so every short starts at 0 and every boolean starts
 * false.
 */
package p030Settings;

public class RouteDisplayDetailRec {

public short lineStyle;
public short lineColor;
public short lineSize;
public boolean hideRoute;
public boolean bFiller1;
public boolean bFiller2;
public boolean bFiller3;
public short iFiller;

}
