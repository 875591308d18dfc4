package com.torvanex.game.object;

public class EquipEventExpression {
	public int bodypart;//装备部位 0武器 1衣服 2头盔 3鞋子 4护身符 5饰品
	/**
	 * The name, material, num, jungong, type, color, icon, desc and gold fields with the same
	 * suffix describe one material slot.
	 */
	public String name1, name2, name3;// 需要的材料
	public int material1, material2, material3;// 材质
	public int trait;// 神器属性 0通用1力量2耐力3防御4身法
	public int num1, num2, num3;// 物品个数
	/**
	 * This is a money level index tied to the number of cycles, not an amount.
	 */
	public int money;// 强化时要花的钱的等级 对应不同轮回数 的钱
	public int jungong1, jungong2, jungong3;// 军功值
	public int type1, type2, type3;// 材料类型
	public int color1, color2, color3;// 品质
	public int icon1, icon2, icon3;// icon
	public String desc1, desc2, desc3;// 描述
	public int gold1, gold2, gold3;// 钻石价格
	public int baseSuccess;// 基础成功率
	public String itemDungeondesc;
	public int level;
	public int smithytype;
}
