/*
 * Computes an exclusive-or merge of two hit sets by chaining three steps: the inherited OR merge,
 * a helper AND merge, and the same helper in NOT mode. Two scratch hit sets hold the intermediate
 * OR and AND results between steps. This object creates both scratch sets and the helper, and
 * releases them in Free.
 */
package dalviVia;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import evvoVio.TVsTable;

public class TXORFunction extends TORFunction
{
    public TANDFunction fAndFunction;
    public TWordHit fOrResult;
    public TWordHit fAndResult;


    public TXORFunction(short inScope, TVsTable inVsTable, short functionNum)
    {
        super((short)inScope,inVsTable,(short)functionNum);
        // The helper AND shares this function's scope and table and uses function number 1.
        this.fAndFunction = new TANDFunction((short)fScope, fVsTable, (short)1);
        this.fOrResult = new TWordHit();
        this.fAndResult = new TWordHit();
    }


    public TObject.MetaClass GetMetaClass()
    {
        return MetaClass.Instance;
    }

    public static class MetaClass extends TORFunction.MetaClass
    {
        public static final MetaClass Instance = new MetaClass();

        public Object new_(short inScope, TVsTable inVsTable, short functionNum)
        {
            return new TXORFunction((short)inScope, inVsTable, (short)functionNum);
        }

        public Class ActualType()
        {
            return TXORFunction.class;
        }

        protected MetaClass()
        {
        }
    }

    public void Free()
    {
        fAndFunction.Free();
        fOrResult.Free();
        fAndResult.Free();
        super.Free();
    }

    // XOR: the hits of the OR result that are NOT in the AND result
    public void MergeHits(TWordHit hitMerge, TWordHit hit1, TWordHit hit2, @ValueTypeParameter VarParameter<Boolean> hasError)
    {
        TWordHit fOrResult = this.fOrResult;
        // Each merge gets its own VarParameter holding the current error flag, and the result is
        // copied back so later steps can test it.
        VarParameter parameter = new VarParameter(Boolean.valueOf(hasError.Value.booleanValue()));
        super.MergeHits(fOrResult, hit1, hit2, parameter);
        hasError.Value = ((Boolean)parameter.Value).booleanValue();
        // Each later step runs only if no earlier step reported an error.
        if (!hasError.Value.booleanValue())
        {
            TANDFunction fAndFunction = this.fAndFunction;
            TWordHit fAndResult = this.fAndResult;
            VarParameter parameter1 = new VarParameter(Boolean.valueOf(hasError.Value.booleanValue()));
            fAndFunction.MergeHits(fAndResult, hit1, hit2, parameter1);
            hasError.Value = ((Boolean)parameter1.Value).booleanValue();
        }
        if (!hasError.Value.booleanValue())
        {
            // NOT mode is switched on only for this call and switched off afterwards, because the
            // same helper performs the plain AND step on the next call. The scratch results are
            // then emptied for reuse.
            this.fAndFunction.fisNOT = true;
            TANDFunction fAndFunction = this.fAndFunction;
            TWordHit fOrResult1 = this.fOrResult;
            TWordHit fAndResult = this.fAndResult;
            VarParameter parameter1 = new VarParameter<Boolean>(hasError.Value);
            fAndFunction.MergeHits(hitMerge, fOrResult1, fAndResult, parameter1);
            hasError.Value = ((Boolean)parameter1.Value).booleanValue();
            this.fAndFunction.fisNOT = false;
            this.fOrResult.InitWordHit();
            this.fAndResult.InitWordHit();
        }
    }


}
