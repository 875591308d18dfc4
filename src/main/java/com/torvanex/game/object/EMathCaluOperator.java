/*
 * Lists the four arithmetic operators that a formula configuration can name, each tied to its
 * Chinese description string. get finds an operator by exact match on that string and returns null
 * when none matches. getReverseCaluOperator maps each operator to its inverse, pairing ADD with
 * DEC and MUL with DIV.
 */
package com.torvanex.game.object;

/**
 *<p>Title:公式结构体</p>
 */

public enum EMathCaluOperator
{

	MUL("乘"),//乘
	DIV("除"),//除
	ADD("加"),//加
	DEC("减");//减

	String desc;

	private EMathCaluOperator(String _desc)
	{
		this.desc = _desc;
	}

	/**
	 * 根据配置表获取运算操作符
	 * @param _desc
	 * @return
	 */
	public static EMathCaluOperator get(String _desc)
	{

		EMathCaluOperator[] operators = EMathCaluOperator.values();
		EMathCaluOperator op = null;

		for (EMathCaluOperator operator : operators)
		{
			if (operator.desc.equals(_desc))
			{
				op = operator;
				break;
			}
		}

		return op;
	}

	/**
	 * 获取逆运算操作符
	 * @param operator
	 * @return
	 */
	public static EMathCaluOperator getReverseCaluOperator(EMathCaluOperator operator)
	{

		if (operator == null)
		{
			return null;
		}

		EMathCaluOperator result = null;
		switch (operator)
		{
		case ADD:
			result = DEC;
			break;
		case MUL:
			result = DIV;
			break;
		case DIV:
			result = MUL;
			break;
		case DEC:
			result = ADD;
			break;
		}

		return result;
	}
}
