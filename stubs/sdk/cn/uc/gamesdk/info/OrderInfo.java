// Stand-in for the UC game SDK's order result (cn.uc.gamesdk.info.OrderInfo).
package cn.uc.gamesdk.info;

public class OrderInfo {
}
