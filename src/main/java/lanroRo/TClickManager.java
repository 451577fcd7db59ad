/*
 * Counts repeated mouse clicks that fall within the system double-click time and distance. The
 * constructor reads the double-click time and size once. Each button press goes to
 * MouseBtnWasClicked, which either restarts the sequence through InitClickEvent and re-centres the
 * hit area on the click, or extends it. fNumClicks, fdwLastClick and frclArea carry state from one
 * click to the next.
 */
package lanroRo;

import ObjIntf.TObject;

import Remobjects.Elements.System.VarParameter;

import zenroVio.Rect;

import obveMex.TSIZE;
import obveMex.WINDOWS_POINT;

public class TClickManager extends TObject
{
    /**
     * Message time of the previous click, used to measure the gap to the next one.
     */
    public int fdwLastClick;
    public int fTheClickTimer;
    public int fTimerID;
    public int fLParam;
    public int fWParam;
    public short fNumClicks;
    public Object fhwndOwner;
    /**
     * System double-click interval in milliseconds, read once in the constructor.
     */
    int fDblClickT;
    TSIZE fDblClickS;
    /**
     * Area around the first click of the current sequence; later clicks must land inside it to
     * count.
     */
    Rect frclArea;
    /**
     * Starts with an all-zero area and a count of zero, so the first click goes through the
     * restart path.
     */
    public TClickManager(Object hwndOwner)
    {
        fDblClickT = obveMex.__Global.GetDoubleClickTime();
        fDblClickS = new TSIZE();
        frclArea = new Rect();
        // 36 = SM_CXDOUBLECLK, 37 = SM_CYDOUBLECLK
        fDblClickS.cx = __Global.GetSystemMetrics((short)36);
        fDblClickS.cy = __Global.GetSystemMetrics((short)37);
        fhwndOwner = hwndOwner;
        {
            // SetRect writes through a VarParameter, so the updated value must be copied back into
            // frclArea.
            VarParameter<Rect> tempRef_frclArea = new VarParameter<Rect>(frclArea);
            obveMex.__Global.SetRect(tempRef_frclArea, (short)0, (short)0, (short)0, (short)0);
            frclArea = tempRef_frclArea.Value;
        }
        fNumClicks = 0;
        fTimerID = 0;
    }

    /**
     * Resets the count to zero and records the click's parameters and message time as the start of
     * a new sequence.
     */
    public void InitClickEvent(Object aWindow, WINDOWS_POINT ptClick, int aWParam, long anLParam)
    {
        fNumClicks = 0;
        fWParam = aWParam;
        fLParam = (int)anLParam;
        fdwLastClick = (int)obveMex.__Global.GetMessageTime();
    }

    /**
     * Updates the running click count for one button press whose coordinates are packed in
     * anLParam.
     */
    public void MouseBtnWasClicked(Object aWindow, int aWParam, long anLParam)
    {
        WINDOWS_POINT pt = new WINDOWS_POINT();
        // The x and y coordinates are taken as signed values, so positions left of or above the
        // window keep their sign.
        pt.x = (short)__Global.GET_X_LPARAM(anLParam);
        pt.y = (short)__Global.GET_Y_LPARAM(anLParam);
        int lTimeClick = (int)obveMex.__Global.GetMessageTime();
        // A click outside the double-click area or after the double-click time starts a new click sequence
        if (!obveMex.__Global.PtInRect((Rect)frclArea.clone(), (WINDOWS_POINT)pt.clone()) || ((lTimeClick - fdwLastClick) > fDblClickT))
        {
            InitClickEvent(aWindow, (WINDOWS_POINT)pt.clone(), aWParam, anLParam);
            {
                VarParameter<Rect> tempRef_frclArea = new VarParameter<Rect>(frclArea);
                // Centres the area on the click, extending twice the system double-click size each
                // way: with cx = cy = 4, a click at (100,100) gives (92,92)-(108,108).
                obveMex.__Global.SetRect(tempRef_frclArea, (short)(pt.x - (obveMex.__Global.ROUND(fDblClickS.cx) * 2)), (short)(pt.y - (obveMex.__Global.ROUND(fDblClickS.cy) * 2)), (short)(pt.x + (obveMex.__Global.ROUND(fDblClickS.cx) * 2)), (short)(pt.y + (obveMex.__Global.ROUND(fDblClickS.cy) * 2)));
                frclArea = tempRef_frclArea.Value;
            }

        }

        // After a restart, fdwLastClick equals lTimeClick and the click is at the centre of the
        // area, so this test counts it as 1; a click at (103,101) 200 ms later, with a 500 ms
        // limit, makes it 2.
        if (obveMex.__Global.PtInRect((Rect)frclArea.clone(), (WINDOWS_POINT)pt.clone()) && ((lTimeClick - fdwLastClick) <= fDblClickT))
            fNumClicks++;
        // Each click, restarting or not, becomes the reference time for the next one.
        fdwLastClick = lTimeClick;
    }


    public static class MetaClass extends TObject.MetaClass
    {

        protected MetaClass()
        {
        }

        /**
         * Creates a click manager for the given owner window.
         */
        public Object new_(Object hwndOwner)
        {
            return new TClickManager(hwndOwner);
        }

        public Class ActualType()
        {
            return TClickManager.class;
        }

        public static final TClickManager.MetaClass Instance = new TClickManager.MetaClass();
    }


    public TObject.MetaClass GetMetaClass()
    {
        return MetaClass.Instance;
    }
}
