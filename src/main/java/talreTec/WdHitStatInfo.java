/*
 * Pairs one WdStatInfo with twelve integers of hit information.
 */
package talreTec;

public class WdHitStatInfo {

	public WdStatInfo fStat;
	public int[] fHitInfo_0Base = new int[12];

}
