/*
 * Holds one highlight style record (a name, a color index with intensity, two pattern values, a
 * custom RGB color, a style number, a modification time, a revision and a shortcut) and moves it
 * to and from byte buffers in two layouts. GetFromByteBuffer and SetToByteBuffer handle the
 * current layout, while GetFromRev1ByteBuffer and SetToRev1ByteBuffer handle an older, shorter
 * one. Each reader walks the fields in exactly the order and widths its writer emits them,
 * threading one offset through every helper call. CloneObj shows the setup order: construct, call
 * ITHiliteStyle, then assign fields. GetTheColor turns the color index, custom color and intensity
 * into a display color, and IsIdentWithStyle compares two styles on their color, pattern and name
 * fields.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.UnsignedShort;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.OTColor;
import zenroVio.RGBColor;

import caltaNex.TRecord;

import lanroRo.TByteBuffer;

/**
 * All fields are public and are read and written directly by the serializers, the clone and the
 * comparison; nothing checks their ranges on assignment.
 */
public class THiliteStyle extends TRecord
{
    public String name;
    /**
     * Color index: GetTheColor uses customColor when this is 21 and resolves any other value
     * through ColorRefToColor.
     */
    public short color;
    /**
     * Selects the factor GetTheColor passes to DimRGBColor: 1 skips that call, while 2, 3 and 4
     * map to 1.5, 2.5 and 5, and any other value maps to 1.
     */
    public short intensity;
    public short vPattern;
    public short hPattern;
    public int absStyleNum;
    /**
     * Read by GetTheColor only when color is 21; the constructor gives it an empty RGBColor and
     * ITHiliteStyle replaces that with black.
     */
    public RGBColor customColor;
    /**
     * Set from GetCurrentTimeAsDouble by SetToDefaultStyleForLocale and stored as a double in both
     * layouts.
     */
    public double lastModTime;
    /**
     * Present only in the current layout; the Rev 1 reader leaves it as it was and the Rev 1
     * writer drops it.
     */
    public int revNum;
    /**
     * Read as an unsigned 16-bit value and narrowed into a signed short, so codes above 32767
     * appear negative here while keeping their bits; the Rev 1 layout has no slot for it.
     */
    public short shortcutChar;
    
    public THiliteStyle()
    {
        super();
        
        // Gives customColor a non-null value even before ITHiliteStyle runs, so a record made only
        // through the constructor, as MetaClass.new__2 does, still has components to read.
        customColor = new RGBColor();
    }
    
    /**
     * Resets every field to its empty default and runs base initialization through ITRecord;
     * CloneObj calls it on the fresh record before copying values over.
     */
    public void ITHiliteStyle()
    {
        OTColor blackColor = new OTColor();
        
        ITRecord();

        name = "";
        this.color = 0;
        intensity = 0;
        vPattern = 0;
        hPattern = 0;
        absStyleNum = 0;
        shortcutChar = 0;
        
        // GetBlackColor fills the OTColor through a VarParameter, and OTColorToRGB converts the
        // result into the RGB form that customColor stores.
        VarParameter<OTColor> blackColorParam = new VarParameter<>(blackColor);
        lanroRo.__Global.GetBlackColor(blackColorParam);
        blackColor = blackColorParam.Value;
        RGBColor blackRGB;
        blackRGB = lanroRo.__Global.OTColorToRGB
        (
            (OTColor)((blackColor != null) ? blackColor.clone() : blackColor)
        );
        customColor = (RGBColor)((blackRGB != null) ? blackRGB.clone() : blackRGB);
        
        lastModTime = 0;
        revNum = 0;
    }
    
    @Override
    public TRecord CloneObj()
    {
        final THiliteStyle Result = new THiliteStyle();
        THiliteStyle newRec = Result;
        
        newRec.ITHiliteStyle();
        
        newRec.name = name;
        newRec.color = color;
        newRec.intensity = intensity;
        newRec.vPattern = vPattern;
        newRec.hPattern = hPattern;
        newRec.absStyleNum = absStyleNum;
        newRec.shortcutChar = (short)shortcutChar;
        newRec.customColor = (RGBColor)((customColor != null) ? customColor.clone() : customColor);
        newRec.lastModTime = lastModTime;
        newRec.revNum = revNum;
        
        return Result;
    }
    
    @Override
    public void GetFromByteBuffer(TObject myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> baseOffset, boolean doEndian)
    {
        short shortHold = 0;
        int intHold = 0;
        short ushortHold = 0;
        RGBColor colorHold = new RGBColor();
        double doubleHold = 0;
        TByteBuffer buffer;

        buffer = (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer)myRecordByteBuffer : null;
        VarParameter<String> nameParam = new VarParameter<>(name);
        VarParameter<Integer> nameOffset = new VarParameter<>(baseOffset.Value);
        // The name slot uses 256 as its length limit. The helper's success result is not tested
        // here, so name takes whatever the helper left in the holder.
        __Global.GetStrValueOK$SN29p010TargetUtility$TByteBufferN17java$lang$IntegerN34RemObjects$Elements$System$LongIntBN16java$lang$StringN33RemObjects$Elements$System$StringN12MacTypes$StrBN17java$lang$IntegerN34RemObjects$Elements$System$LongInt(buffer, 256, nameParam, nameOffset);
        name = nameParam.Value;
        baseOffset.Value = nameOffset.Value;

        buffer = (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer)myRecordByteBuffer : null;
        // color, intensity, vPattern and hPattern are 16-bit values. shortHold carries over
        // between them only as the seed value for each holder.
        VarParameter<Short> colorParam = new VarParameter<>(shortHold);
        VarParameter<Integer> colorOffset = new VarParameter<>(baseOffset.Value);
        boolean colorOK = __Global.GetIntValueOK
        (
            buffer,
            doEndian,
            colorParam,
            colorOffset
        );
        shortHold = colorParam.Value;
        baseOffset.Value = colorOffset.Value;
        if(colorOK)
        {
            color = shortHold;
        }

        buffer = (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer)myRecordByteBuffer : null;
        VarParameter<Short> intensityParam = new VarParameter<>(shortHold);
        VarParameter<Integer> intensityOffset = new VarParameter<>(baseOffset.Value);
        boolean intensityOK = __Global.GetIntValueOK
        (
            buffer,
            doEndian,
            intensityParam,
            intensityOffset
        );
        shortHold = intensityParam.Value;
        baseOffset.Value = intensityOffset.Value;
        if(intensityOK)
        {
            intensity = shortHold;
        }

        buffer = (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer)myRecordByteBuffer : null;
        VarParameter<Short> vPatternParam = new VarParameter<>(shortHold);
        VarParameter<Integer> vPatternOffset = new VarParameter<>(baseOffset.Value);
        boolean vPatternOK = __Global.GetIntValueOK
        (
            buffer,
            doEndian,
            vPatternParam,
            vPatternOffset
        );
        shortHold = vPatternParam.Value;
        baseOffset.Value = vPatternOffset.Value;
        if(vPatternOK)
        {
            vPattern = shortHold;
        }

        buffer = (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer)myRecordByteBuffer : null;
        VarParameter<Short> hPatternParam = new VarParameter<>(shortHold);
        VarParameter<Integer> hPatternOffset = new VarParameter<>(baseOffset.Value);
        boolean hPatternOK = __Global.GetIntValueOK
        (
            buffer,
            doEndian,
            hPatternParam,
            hPatternOffset
        );
        shortHold = hPatternParam.Value;
        baseOffset.Value = hPatternOffset.Value;
        if(hPatternOK)
        {
            hPattern = shortHold;
        }

        buffer = (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer)myRecordByteBuffer : null;
        VarParameter<Integer> absStyleNumParam = new VarParameter<>(intHold);
        VarParameter<Integer> absStyleNumOffset = new VarParameter<>(baseOffset.Value);
        // absStyleNum is a 32-bit value read through GetLongIntValueOK, the same helper that skips
        // the spare slots below.
        boolean absStyleNumOK = __Global.GetLongIntValueOK
        (
            buffer,
            doEndian,
            absStyleNumParam,
            absStyleNumOffset
        );
        intHold = absStyleNumParam.Value;
        baseOffset.Value = absStyleNumOffset.Value;
        if(absStyleNumOK)
        {
            absStyleNum = intHold;
        }

        buffer = (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer)myRecordByteBuffer : null;
        VarParameter<RGBColor> customColorParam = new VarParameter<>(colorHold);
        VarParameter<Integer> customColorOffset = new VarParameter<>(baseOffset.Value);
        // The custom color is read as one RGBColor unit and is kept only when the read succeeds.
        boolean customColorOK = __Global.GetRGBColorValueOK
        (
            buffer,
            doEndian,
            customColorParam,
            customColorOffset
        );
        colorHold = customColorParam.Value;
        baseOffset.Value = customColorOffset.Value;
        if(customColorOK)
        {
            customColor = (RGBColor)((colorHold != null) ? colorHold.clone() : colorHold);
        }

        buffer = (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer)myRecordByteBuffer : null;
        VarParameter<Double> lastModTimeParam = new VarParameter<>(doubleHold);
        VarParameter<Integer> lastModTimeOffset = new VarParameter<>(baseOffset.Value);
        boolean lastModTimeOK = __Global.GetDoubleValueOK
        (
            buffer,
            doEndian,
            lastModTimeParam,
            lastModTimeOffset
        );
        doubleHold = lastModTimeParam.Value;
        baseOffset.Value = lastModTimeOffset.Value;
        if(lastModTimeOK)
        {
            lastModTime = doubleHold;
        }

        buffer = (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer)myRecordByteBuffer : null;
        VarParameter<Integer> revNumParam = new VarParameter<>(intHold);
        VarParameter<Integer> revNumOffset = new VarParameter<>(baseOffset.Value);
        boolean revNumOK = __Global.GetLongIntValueOK
        (
            buffer,
            doEndian,
            revNumParam,
            revNumOffset
        );
        intHold = revNumParam.Value;
        baseOffset.Value = revNumOffset.Value;
        if(revNumOK)
        {
            revNum = intHold;
        }

        buffer = (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer)myRecordByteBuffer : null;
        // The holder is seeded with an UnsignedShort because GetUInt16ValueOK works on that type.
        VarParameter<UnsignedShort> shortcutParam = new VarParameter<>(UnsignedShort.valueOf(ushortHold));
        VarParameter<Integer> shortcutOffset = new VarParameter<>(baseOffset.Value);
        boolean shortcutOK = __Global.GetUInt16ValueOK
        (
            buffer,
            doEndian,
            shortcutParam,
            shortcutOffset
        );
        // shortValue narrows to 16 signed bits: a stored 0xFFFF becomes -1, and SetToByteBuffer
        // later passes that short back to SetUInt16Value.
        ushortHold = shortcutParam.Value.shortValue();
        baseOffset.Value = shortcutOffset.Value;
        if(shortcutOK)
        {
            shortcutChar = (short)ushortHold;
        }

        // reserved 16-bit value
        buffer = (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer)myRecordByteBuffer : null;
        VarParameter<Short> reservedParam = new VarParameter<>(shortHold);
        VarParameter<Integer> reservedOffset = new VarParameter<>(baseOffset.Value);
        // The reserved value is read only to advance the offset; its content is discarded.
        __Global.GetIntValueOK
        (
            buffer,
            doEndian,
            reservedParam,
            reservedOffset
        );
        baseOffset.Value = reservedOffset.Value;

        // reserved 32-bit values
        for(int i = 1; i <= 3; i++)
        {
            // Three 32-bit spares are skipped the same way, so that baseOffset ends after the
            // whole fixed-size tail.
            buffer = (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer)myRecordByteBuffer : null;
            VarParameter<Integer> spareParam = new VarParameter<>(intHold);
            VarParameter<Integer> spareOffset = new VarParameter<>(baseOffset.Value);
            __Global.GetLongIntValueOK
            (
                buffer,
                doEndian,
                spareParam,
                spareOffset
            );
            intHold = spareParam.Value;
            baseOffset.Value = spareOffset.Value;
        }
    }
    
    @Override
    public void SetToByteBuffer(TObject myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> baseOffset, boolean doEndian)
    {
        TByteBuffer buffer;

        buffer = (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer)myRecordByteBuffer : null;
        VarParameter<Integer> nameOffset = new VarParameter<>(baseOffset.Value);
        // The name is written with the same 256 limit that the reader uses.
        __Global.SetStrValue(buffer, name, 256, nameOffset);
        baseOffset.Value = nameOffset.Value;

        buffer = (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer)myRecordByteBuffer : null;
        VarParameter<Integer> colorOffset = new VarParameter<>(baseOffset.Value);
        __Global.SetIntValue(buffer, color, doEndian, colorOffset);
        baseOffset.Value = colorOffset.Value;

        buffer = (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer)myRecordByteBuffer : null;
        VarParameter<Integer> intensityOffset = new VarParameter<>(baseOffset.Value);
        __Global.SetIntValue(buffer, intensity, doEndian, intensityOffset);
        baseOffset.Value = intensityOffset.Value;

        buffer = (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer)myRecordByteBuffer : null;
        VarParameter<Integer> vPatternOffset = new VarParameter<>(baseOffset.Value);
        __Global.SetIntValue(buffer, vPattern, doEndian, vPatternOffset);
        baseOffset.Value = vPatternOffset.Value;

        buffer = (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer)myRecordByteBuffer : null;
        VarParameter<Integer> hPatternOffset = new VarParameter<>(baseOffset.Value);
        __Global.SetIntValue(buffer, hPattern, doEndian, hPatternOffset);
        baseOffset.Value = hPatternOffset.Value;

        buffer = (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer)myRecordByteBuffer : null;
        VarParameter<Integer> absStyleNumOffset = new VarParameter<>(baseOffset.Value);
        __Global.SetLongIntValue(buffer, absStyleNum, doEndian, absStyleNumOffset);
        baseOffset.Value = absStyleNumOffset.Value;

        buffer = (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer)myRecordByteBuffer : null;
        VarParameter<Integer> customColorOffset = new VarParameter<>(baseOffset.Value);
        __Global.SetRGBColorValue(buffer, (customColor != null) ? (RGBColor)customColor.clone() : customColor, doEndian, customColorOffset);
        baseOffset.Value = customColorOffset.Value;

        buffer = (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer)myRecordByteBuffer : null;
        VarParameter<Integer> lastModTimeOffset = new VarParameter<>(baseOffset.Value);
        __Global.SetDoubleValue(buffer, lastModTime, doEndian, lastModTimeOffset);
        baseOffset.Value = lastModTimeOffset.Value;

        buffer = (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer)myRecordByteBuffer : null;
        VarParameter<Integer> revNumOffset = new VarParameter<>(baseOffset.Value);
        __Global.SetLongIntValue(buffer, revNum, doEndian, revNumOffset);
        baseOffset.Value = revNumOffset.Value;

        buffer = (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer)myRecordByteBuffer : null;
        VarParameter<Integer> shortcutOffset = new VarParameter<>(baseOffset.Value);
        __Global.SetUInt16Value(buffer, shortcutChar, doEndian, shortcutOffset);
        baseOffset.Value = shortcutOffset.Value;

        // reserved 16-bit value
        buffer = (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer)myRecordByteBuffer : null;
        VarParameter<Integer> reservedOffset = new VarParameter<>(baseOffset.Value);
        __Global.SetIntValue(buffer, (short)0, doEndian, reservedOffset);
        baseOffset.Value = reservedOffset.Value;

        // reserved 32-bit values
        for(int i = 1; i <= 3; i++)
        {
            buffer = (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer)myRecordByteBuffer : null;
            VarParameter<Integer> spareOffset = new VarParameter<>(baseOffset.Value);
            __Global.SetLongIntValue(buffer, 0, doEndian, spareOffset);
            baseOffset.Value = spareOffset.Value;
        }
    }
    
    /**
     * Measures the Rev 1 record by running its writer on a null buffer from offset 0 and taking
     * the final offset as the byte count. If that count comes back as zero, the reader is run the
     * same way and its final offset is used instead.
     */
    public int SizeOfRev1Rec()
    {
        int Result;
        int d;
        int len;

        d = 0; // calc size for Rev 1
        VarParameter<Integer> dParam = new VarParameter<>(d);
        // Because the offset starts at 0, its final value equals the number of bytes the writer
        // steps over.
        SetToRev1ByteBuffer(null, dParam, false);
        d = dParam.Value;
        // A nonzero writer result is returned as it is, and the reader runs only in the zero case.
        if(d == 0)
        {
            len = 0; // size of data on disk
            VarParameter<Integer> lenParam = new VarParameter<>(len);
            GetFromRev1ByteBuffer(null, lenParam, false);
            len = lenParam.Value;
            Result = len;
        }
        else
        {
            Result = d;
        }
        return Result;
    }
    
    /**
     * Reads the older layout: a name limited to 32, the four 16-bit style values, two unused
     * 16-bit values, the custom color, one more unused 16-bit value, absStyleNum, lastModTime and
     * five 32-bit spares. revNum and shortcutChar are not in this layout and keep whatever values
     * they had. As in the current reader, a failed read leaves its field alone but still advances
     * the offset.
     */
    public void GetFromRev1ByteBuffer(TByteBuffer myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> baseOffset, boolean doEndian)
    {
        String strHold = null;
        short shortHold = 0;
        int intHold = 0;
        RGBColor colorHold = new RGBColor();
        double doubleHold = 0;

        VarParameter<String> nameParam = new VarParameter<>(strHold);
        VarParameter<Integer> nameOffset = new VarParameter<>(baseOffset.Value);
        boolean nameOK = __Global.GetStrValueOK$SN29p010TargetUtility$TByteBufferN17java$lang$IntegerN34RemObjects$Elements$System$LongIntBN16java$lang$StringN33RemObjects$Elements$System$StringN12MacTypes$StrBN17java$lang$IntegerN34RemObjects$Elements$System$LongInt
        (
            myRecordByteBuffer,
            32,
            nameParam,
            nameOffset
        );
        strHold = nameParam.Value;
        baseOffset.Value = nameOffset.Value;
        if(nameOK)
        {
            // Unlike the current reader, the name is taken only when the read succeeds, and it is
            // converted with StrToUStr; SetToRev1ByteBuffer applies UStrToStr before writing.
            name = jalreTor.__Global.StrToUStr(strHold);
        }

        VarParameter<Short> colorParam = new VarParameter<>(shortHold);
        VarParameter<Integer> colorOffset = new VarParameter<>(baseOffset.Value);
        boolean colorOK = __Global.GetIntValueOK
        (
            myRecordByteBuffer,
            doEndian,
            colorParam,
            colorOffset
        );
        shortHold = colorParam.Value;
        baseOffset.Value = colorOffset.Value;
        if(colorOK)
        {
            color = shortHold;
        }

        VarParameter<Short> intensityParam = new VarParameter<>(shortHold);
        VarParameter<Integer> intensityOffset = new VarParameter<>(baseOffset.Value);
        boolean intensityOK = __Global.GetIntValueOK
        (
            myRecordByteBuffer,
            doEndian,
            intensityParam,
            intensityOffset
        );
        shortHold = intensityParam.Value;
        baseOffset.Value = intensityOffset.Value;
        if(intensityOK)
        {
            intensity = shortHold;
        }

        VarParameter<Short> vPatternParam = new VarParameter<>(shortHold);
        VarParameter<Integer> vPatternOffset = new VarParameter<>(baseOffset.Value);
        boolean vPatternOK = __Global.GetIntValueOK
        (
            myRecordByteBuffer,
            doEndian,
            vPatternParam,
            vPatternOffset
        );
        shortHold = vPatternParam.Value;
        baseOffset.Value = vPatternOffset.Value;
        if(vPatternOK)
        {
            vPattern = shortHold;
        }

        VarParameter<Short> hPatternParam = new VarParameter<>(shortHold);
        VarParameter<Integer> hPatternOffset = new VarParameter<>(baseOffset.Value);
        boolean hPatternOK = __Global.GetIntValueOK
        (
            myRecordByteBuffer,
            doEndian,
            hPatternParam,
            hPatternOffset
        );
        shortHold = hPatternParam.Value;
        baseOffset.Value = hPatternOffset.Value;
        if(hPatternOK)
        {
            hPattern = shortHold;
        }

        // two unused 16-bit values
        VarParameter<Short> unusedParam1 = new VarParameter<>(shortHold);
        VarParameter<Integer> unusedOffset1 = new VarParameter<>(baseOffset.Value);
        // The unused values are read only to step the offset; shortHold receives them, but no
        // field does.
        __Global.GetIntValueOK
        (
            myRecordByteBuffer,
            doEndian,
            unusedParam1,
            unusedOffset1
        );
        shortHold = unusedParam1.Value;
        baseOffset.Value = unusedOffset1.Value;

        VarParameter<Short> unusedParam2 = new VarParameter<>(shortHold);
        VarParameter<Integer> unusedOffset2 = new VarParameter<>(baseOffset.Value);
        __Global.GetIntValueOK
        (
            myRecordByteBuffer,
            doEndian,
            unusedParam2,
            unusedOffset2
        );
        shortHold = unusedParam2.Value;
        baseOffset.Value = unusedOffset2.Value;

        VarParameter<RGBColor> customColorParam = new VarParameter<>(colorHold);
        VarParameter<Integer> customColorOffset = new VarParameter<>(baseOffset.Value);
        // In this layout the custom color sits between the unused 16-bit values rather than after
        // absStyleNum as in the current layout.
        boolean customColorOK = __Global.GetRGBColorValueOK
        (
            myRecordByteBuffer,
            doEndian,
            customColorParam,
            customColorOffset
        );
        colorHold = customColorParam.Value;
        baseOffset.Value = customColorOffset.Value;
        if(customColorOK)
        {
            customColor = (RGBColor)((colorHold != null) ? colorHold.clone() : colorHold);
        }

        // unused 16-bit value
        VarParameter<Short> unusedParam3 = new VarParameter<>(shortHold);
        VarParameter<Integer> unusedOffset3 = new VarParameter<>(baseOffset.Value);
        __Global.GetIntValueOK
        (
            myRecordByteBuffer,
            doEndian,
            unusedParam3,
            unusedOffset3
        );
        baseOffset.Value = unusedOffset3.Value;

        VarParameter<Integer> absStyleNumParam = new VarParameter<>(intHold);
        VarParameter<Integer> absStyleNumOffset = new VarParameter<>(baseOffset.Value);
        boolean absStyleNumOK = __Global.GetLongIntValueOK
        (
            myRecordByteBuffer,
            doEndian,
            absStyleNumParam,
            absStyleNumOffset
        );
        intHold = absStyleNumParam.Value;
        baseOffset.Value = absStyleNumOffset.Value;
        if(absStyleNumOK)
        {
            absStyleNum = intHold;
        }

        VarParameter<Double> lastModTimeParam = new VarParameter<>(doubleHold);
        VarParameter<Integer> lastModTimeOffset = new VarParameter<>(baseOffset.Value);
        boolean lastModTimeOK = __Global.GetDoubleValueOK
        (
            myRecordByteBuffer,
            doEndian,
            lastModTimeParam,
            lastModTimeOffset
        );
        doubleHold = lastModTimeParam.Value;
        baseOffset.Value = lastModTimeOffset.Value;
        if(lastModTimeOK)
        {
            lastModTime = doubleHold;
        }

        // reserved 32-bit values
        for(int i = 1; i <= 5; i++)
        {
            // There are five spares here against three in the current layout; each reader must
            // match its own writer's count exactly.
            VarParameter<Integer> spareParam = new VarParameter<>(intHold);
            VarParameter<Integer> spareOffset = new VarParameter<>(baseOffset.Value);
            __Global.GetLongIntValueOK
            (
                myRecordByteBuffer,
                doEndian,
                spareParam,
                spareOffset
            );
            intHold = spareParam.Value;
            baseOffset.Value = spareOffset.Value;
        }
    }
    
    /**
     * Mirrors GetFromRev1ByteBuffer field for field, writing zeros into the three unused 16-bit
     * slots and the five 32-bit spares. revNum and shortcutChar are dropped because this layout
     * has no slot for them. The buffer is used as given, without the type check the current-layout
     * methods apply.
     */
    public void SetToRev1ByteBuffer(TByteBuffer myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> baseOffset, boolean doEndian)
    {
        String uName;

        // The name passes through UStrToStr and is limited to 32, against 256 in the current
        // layout.
        uName = jalreTor.__Global.UStrToStr(name);
        VarParameter<Integer> nameOffset = new VarParameter<>(baseOffset.Value);
        __Global.SetStrValue(myRecordByteBuffer, uName, 32, nameOffset);
        baseOffset.Value = nameOffset.Value;

        VarParameter<Integer> colorOffset = new VarParameter<>(baseOffset.Value);
        __Global.SetIntValue(myRecordByteBuffer, color, doEndian, colorOffset);
        baseOffset.Value = colorOffset.Value;

        VarParameter<Integer> intensityOffset = new VarParameter<>(baseOffset.Value);
        __Global.SetIntValue(myRecordByteBuffer, intensity, doEndian, intensityOffset);
        baseOffset.Value = intensityOffset.Value;

        VarParameter<Integer> vPatternOffset = new VarParameter<>(baseOffset.Value);
        __Global.SetIntValue(myRecordByteBuffer, vPattern, doEndian, vPatternOffset);
        baseOffset.Value = vPatternOffset.Value;

        VarParameter<Integer> hPatternOffset = new VarParameter<>(baseOffset.Value);
        __Global.SetIntValue(myRecordByteBuffer, hPattern, doEndian, hPatternOffset);
        baseOffset.Value = hPatternOffset.Value;

        VarParameter<Integer> unusedOffset1 = new VarParameter<>(baseOffset.Value);
        __Global.SetIntValue(myRecordByteBuffer, (short)0, doEndian, unusedOffset1);
        baseOffset.Value = unusedOffset1.Value;

        VarParameter<Integer> unusedOffset2 = new VarParameter<>(baseOffset.Value);
        __Global.SetIntValue(myRecordByteBuffer, (short)0, doEndian, unusedOffset2);
        baseOffset.Value = unusedOffset2.Value;

        VarParameter<Integer> customColorOffset = new VarParameter<>(baseOffset.Value);
        __Global.SetRGBColorValue(myRecordByteBuffer, (customColor != null) ? (RGBColor)customColor.clone() : customColor, doEndian, customColorOffset);
        baseOffset.Value = customColorOffset.Value;

        VarParameter<Integer> unusedOffset3 = new VarParameter<>(baseOffset.Value);
        __Global.SetIntValue(myRecordByteBuffer, (short)0, doEndian, unusedOffset3);
        baseOffset.Value = unusedOffset3.Value;

        VarParameter<Integer> absStyleNumOffset = new VarParameter<>(baseOffset.Value);
        __Global.SetLongIntValue(myRecordByteBuffer, absStyleNum, doEndian, absStyleNumOffset);
        baseOffset.Value = absStyleNumOffset.Value;

        VarParameter<Integer> lastModTimeOffset = new VarParameter<>(baseOffset.Value);
        __Global.SetDoubleValue(myRecordByteBuffer, lastModTime, doEndian, lastModTimeOffset);
        baseOffset.Value = lastModTimeOffset.Value;

        for(int i = 1; i <= 5; i++)
        {
            VarParameter<Integer> spareOffset = new VarParameter<>(baseOffset.Value);
            __Global.SetLongIntValue(myRecordByteBuffer, 0, doEndian, spareOffset);
            baseOffset.Value = spareOffset.Value;
        }
    }
    
    /**
     * Compares in a fixed order and stops at the first mismatch: the null check, then color,
     * intensity, both patterns, each customColor component and finally the name through
     * StringsAreEqualU. absStyleNum, lastModTime, revNum and shortcutChar are not compared, so two
     * styles that differ only in those fields count as identical.
     */
    public boolean IsIdentWithStyle(THiliteStyle testStyle)
    {
        boolean Result = testStyle != null;
        if(Result)
        {
            Result = color == testStyle.color;
        }
        if(Result)
        {
            Result = intensity == testStyle.intensity;
        }
        if(Result)
        {
            Result = vPattern == testStyle.vPattern;
        }
        if(Result)
        {
            Result = hPattern == testStyle.hPattern;
        }
        if(Result)
        {
            // Only the low 16 bits of each color component take part in the comparison.
            Result = (customColor.red & 0xffff) == (testStyle.customColor.red & 0xffff);
        }
        if(Result)
        {
            Result = (customColor.green & 0xffff) == (testStyle.customColor.green & 0xffff);
        }
        if(Result)
        {
            Result = (customColor.blue & 0xffff) == (testStyle.customColor.blue & 0xffff);
        }
        if(Result)
        {
            // The name is compared only when every numeric field already matches.
            Result = lanroRo.__Global.StringsAreEqualU(name, testStyle.name, false, false);
        }
        return Result;
    }
    
    /**
     * Fills the style with fixed defaults: a name from resource string 400/11, color 6, intensity
     * 2, vPattern 4, hPattern 1, absStyleNum 1 and the current time. customColor is produced
     * through ColorRefToColor and OTColorToRGB, and revNum and shortcutChar are left unchanged.
     * With intensity 2, GetTheColor will later apply factor 1.5.
     */
    public void SetToDefaultStyleForLocale(String theLocale)
    {
        OTColor aColor = new OTColor();
        String sName;
        RGBColor defaultRGB;

        sName = lanroRo.__Global.GetResourceStringU((short)400, (short)11);
        name = sName;
        color = 6;
        intensity = 2;
        vPattern = 4;
        hPattern = 1;
        VarParameter<OTColor> aColorParam = new VarParameter<>(aColor);
        lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor(hPattern, aColorParam);
        aColor = aColorParam.Value;
        defaultRGB = lanroRo.__Global.OTColorToRGB
        (
            (OTColor)((aColor != null) ? aColor.clone() : aColor)
        );
        customColor = (RGBColor)((defaultRGB != null) ? defaultRGB.clone() : defaultRGB);
        absStyleNum = 1;
        lastModTime = lanroRo.__Global.GetCurrentTimeAsDouble();
    }

    /**
     * Picks a base color, then adjusts it through DimRGBColor according to intensity. For example,
     * color 3 with intensity 3 resolves reference 3 through ColorRefToColor and passes it on with
     * factor 2.5. Intensity 1 returns the resolved color untouched.
     */
    public OTColor GetTheColor()
    {
        final OTColor Result;
        OTColor theColor = new OTColor();
        float brightnessFactor;

        theColor = new OTColor();
        // color 21 means the custom RGB color is used
        if(color == 21)
        {
            theColor = lanroRo.__Global.RGBColorToOT
            (
                (RGBColor)((customColor != null) ? customColor.clone() : customColor)
            );
        }
        else
        {
            VarParameter<OTColor> theColorParam = new VarParameter<>(theColor);
            // Any color other than 21 is treated as a color reference and resolved into theColor
            // through the VarParameter.
            lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor(color, theColorParam);
            theColor = theColorParam.Value;
        }
        if(intensity != 1)
        {
            switch (intensity)
            {
                case 2:
                    brightnessFactor = 1.5F;
                    break;
                case 3:
                    brightnessFactor = 2.5F;
                    break;
                case 4:
                    brightnessFactor = 5;
                    break;
                // Unlisted intensities, including the 0 that ITHiliteStyle sets, use factor 1 but
                // still go through DimRGBColor.
                default:
                    brightnessFactor = 1;
                    break;
            }
            VarParameter<OTColor> dimParam = new VarParameter<>(theColor);
            lanroRo.__Global.DimRGBColor(brightnessFactor, dimParam);
            theColor = dimParam.Value;
        }
        Result = (theColor != null) ? (OTColor)theColor.clone() : theColor;
        return Result;
    }

    /**
     * Runtime type descriptor for the base object system. Instance is the shared object that
     * GetMetaClass returns. new__2 builds a record through the plain constructor only, so
     * ITHiliteStyle has not run on what it returns.
     */
    public static class MetaClass extends TRecord.MetaClass
    {
        public final static THiliteStyle.MetaClass Instance = new THiliteStyle.MetaClass();

        @Override
        public Class ActualType()
        {
            return THiliteStyle.class;
        }

        @Override
        public Object new__2()
        {
            return new THiliteStyle();
        }

        /**
         * Being protected, the constructor keeps code outside the package and subclasses from
         * making descriptors other than Instance.
         */
        protected MetaClass()
        {
        }
    }

    @Override
    public TObject.MetaClass GetMetaClass()
    {
        // Every THiliteStyle returns the same shared descriptor.
        return THiliteStyle.MetaClass.Instance;
    }
}
