/*
 * Keeps a single shared stack of game windows in which the last element is the top one. Adding a
 * window shows it and, depending on whether it is full-screen, hides or keeps showing the window
 * below it. Removal methods hide each window, release its resources and drop its ID, then show
 * again what remains underneath. Most methods that walk or change the list run inside
 * synchronized(windowList). Window IDs 0 and 1 are read back as the city maps.
 */
package com.torvanex.game.ui.system;

import com.torvanex.game.ui.maps.MajorCityMap;

import java.util.Vector;

public class Windows {

	/**
	 * Null until the first addWindows call; index size() - 1 is the top window.
	 */
	private volatile Vector<ParentWindow> windowList = null;
	private static Windows window = null;

	private Windows()// 单例
	{

	}

	public static Windows getInstance() {
		if (window == null) {
			window = new Windows();
		}
		return window;
	}

	public void addWindows(ParentWindow pw) {
		if (windowList == null) {
			windowList = new Vector<ParentWindow>();
		}
		synchronized (windowList) {
			// Because && binds tighter than ||, the window goes just below the top when the top is
			// 190, or when the top is 2 and pw's ID is none of 36, 212, 238 or 190; in that branch
			// nothing is shown or hidden.
			if (pw.getWindowID() != 36
					&& pw.getWindowID() != 212
					&& pw.getWindowID() != 238
					&& pw.getWindowID() != 190
					&& getCurrentWindowID() == 2
					|| getCurrentWindowID() == 190) {
				// 插入到当前最上层窗口之下
				windowList.add(windowList.size() - 1, pw);
			} else {
				if (windowList.size() > 0) {
					// 因为需要处理背景
					if (pw.bFullScreen) {
						// A full-screen window covers the previous top, so that window is hidden;
						// otherwise the previous top stays shown beneath.
						windowList.get(windowList.size() - 1).hideWindow();
					} else {
						windowList.get(windowList.size() - 1).showWindow();
					}
				}
				pw.showWindow();
				windowList.add(pw);
			}
		}
	}

	/**
	 * 显示窗口并添加到末尾，idx 未使用
	 */
	public void addWindows(ParentWindow pw, int idx) {
		if (windowList == null) {
			windowList = new Vector<ParentWindow>();
		}
		synchronized (windowList) {

			// Unlike the one-argument form, this leaves the previous top window's visibility as it
			// is.
			pw.showWindow();
			windowList.add(pw);
		}
	}

	public int getWindowsID(ParentWindow pw) {
		synchronized (windowList) {
			// Matches by reference, so only that exact instance returns its ID; any other window
			// gives -1.
			int _id = -1;
			if (windowList != null) {
				if (windowList.isEmpty() == false) {
					for (int i = 0; i < windowList.size(); i++) {
						ParentWindow _pw = windowList.get(i);
						if (_pw == pw) {
							_id = pw.getWindowID();
							break;
						}
					}
				}
			}
			return _id;
		}
	}

	public ParentWindow getWindowByID(int idWindow) {
		ParentWindow _pw = null;
		if (windowList != null && windowList.isEmpty() == false) {
			synchronized (windowList) {
				// When several windows share an ID, the lowest one in the stack wins; null when
				// none matches.
				for (int i = 0; i < windowList.size(); i++) {
					if (windowList.get(i).getWindowID() == idWindow) {
						_pw = windowList.get(i);
						break;
					}
				}
			}
		}

		return _pw;
	}

	public int getCurrentWindowID() {
		int _id = -1;
		if (windowList != null && windowList.isEmpty() == false) {
			synchronized (windowList) {
				// -1 means no window is open.
				_id = windowList.get(windowList.size() - 1).windowID;
			}
		}
		return _id;
	}

	public ParentWindow getCurrentWindow() {
		ParentWindow pw = null;
		if (windowList != null && windowList.isEmpty() == false) {
			synchronized (windowList) {
				pw = windowList.get(windowList.size() - 1);
			}
		}
		return pw;
	}

	/**
	 * 获取城池
	 */
	public MajorCityMap getMajorCityMap() {
		// The cast throws ClassCastException if window 0 is not a MajorCityMap.
		return (MajorCityMap)getWindowByID(0);
	}
	
	/**
	 * 获取友国
	 */
	public MajorCityMap getFriendCityMap() {
		return (MajorCityMap)getWindowByID(1);
	}

	public boolean isContains(int idWindow) {
		boolean blnIs = false;
		if (windowList != null && windowList.isEmpty() == false) {
			for (int i = 0; i < windowList.size(); i++) {
				if (windowList.get(i).getWindowID() == idWindow) {
					blnIs = true;
					break;
				}
			}
		}
		return blnIs;
	}

	public void removeWindows(int _windowID) {
		System.out.println("remove windowID = " + _windowID);
		if (windowList != null) {
			synchronized (windowList) {
				int iWinCount = windowList.size();
				// Scans from the top, so only the highest window with that ID is removed.
				let_loop: for (int i = iWinCount - 1; i >= 0; i--) {
					ParentWindow pw = windowList.get(i);
					if (pw.getWindowID() == _windowID) {
						pw.hideWindow();
						pw.releaseCustomList();
						pw.deleteWindowIDFromVector();

						windowList.removeElementAt(i);
						break let_loop;
					}
				}

				if (windowList.size() > 0) {
					// 从上往下显示未准备关闭的窗口，直到遇到全屏窗口
					let_loop_j: for (int j = windowList.size() - 1; j >= 0; j--) {
						// Windows flagged as ready to close are skipped, and the walk stops once a
						// full-screen window is shown, so windows below it stay hidden.
						if (windowList.get(j).getReadyClose() == false) {
							windowList.get(j).showWindow();
							if (windowList.get(j).bFullScreen)
								break let_loop_j;
						}

					}
				}
			}
		}
	}

	public void removeWindowsByOrder(int _windowID) {
		if (windowList != null) {
			synchronized (windowList) {
				// Scans from the bottom, so the lowest window with that ID is removed, and
				// afterwards only the new top is shown again.
				let_loop: for (int i = 0; i < windowList.size(); i++) {
					ParentWindow pw = windowList.get(i);
					if (pw.getWindowID() == _windowID) {
						pw.hideWindow();
						pw.releaseCustomList();
						windowList.remove(i);
						pw.deleteWindowIDFromVector();
						break let_loop;
					}
				}

				if (windowList.size() > 0) {
					windowList.get(windowList.size() - 1).showWindow();
				}
			}
		}
	}

	public void removeAllWindows() {
		System.out.println("remove all");
		if (windowList != null) {
			for (int i = 0; i < windowList.size(); i++) {
				// Window 0 is cast to MajorCityMap and frees its map memory before the usual
				// release.
				if (windowList.get(i).getWindowID() == 0) {
					((MajorCityMap) windowList.get(i)).releaseMajorCityMemory();
				}
				windowList.get(i).releaseCustomList();
				windowList.get(i).hideWindow();
				windowList.get(i).deleteWindowIDFromVector();
			}
			windowList.removeAllElements();
		}
	}

	public void releaseAllWindows() {
		for (int i = 0; i < windowList.size(); i++) {
			// Window 190 keeps its resources and visibility; all windows stay in the list so
			// reloadAllWindows can reload their custom lists.
			if (windowList.get(i).getWindowID() != 190) {
				windowList.get(i).hideWindow();
				windowList.get(i).releaseCustomList();
			}
		}
	}

	public void reloadAllWindows() {
		for (int i = 0; i < windowList.size(); i++) {
			windowList.get(i).reloadCustomList();
		}
	}

	/**
	 * 删除窗口ID以上的所有窗口
	 * 
	 * @param windowID
	 */

	public void removeWindowsAboveID(int windowID) {
		System.out.println("remove above windowID = " + windowID);
		if (windowList != null) {
			synchronized (windowList) {
				// Removes windows from the top down until it reaches the first window with
				// windowID, which stays; if none matches, every window is removed.
				let_loop: for (int i = windowList.size() - 1; i >= 0; i--) {
					ParentWindow pw = windowList.get(i);
					if (pw.getWindowID() == windowID) {
						break let_loop;
					}
					pw.releaseCustomList();
					pw.hideWindow();
					windowList.remove(i);
					pw.deleteWindowIDFromVector();
				}

				if (windowList.size() > 0) {
					windowList.get(windowList.size() - 1).showWindow();
				}
			}
		}
	}

	/**
	 * 除某些窗口以外,删除前端所有窗口.
	 * 
	 * @param v
	 *            保留窗口列表
	 */
	public void removeWindowsAboveID(Vector<Integer> v) {
		if (windowList != null) {
			synchronized (windowList) {
				// Removes every window whose ID is not in v, at any depth: list [0, 5, 7] with v
				// {0, 7} leaves [0, 7].
				for (int i = windowList.size() - 1; i >= 0; i--) {
					ParentWindow pw = windowList.get(i);
					boolean bFind = false;
					for (int j = 0; j < v.size(); j++) {
						int idWindow = (Integer) v.elementAt(j);
						if (pw.getWindowID() == idWindow) {
							bFind = true;
							break;
						}
					}
					if (bFind == false) {
						pw.releaseCustomList();
						pw.hideWindow();
						windowList.remove(i);
						pw.deleteWindowIDFromVector();
					}
				}

				if (windowList.size() > 0) {
					windowList.get(windowList.size() - 1).showWindow();
				}
			}
		}
	}

	/**
	 * 获取第index个窗口
	 * 
	 * @param index
	 * @return
	 */
	public ParentWindow getWindowByIndex(int index) {
		synchronized (windowList) {
			// A negative index makes get throw, and the catch turns that into null, the same
			// result as an index past the end.
			try {
				if (windowList == null)
					return null;
				if (index >= windowList.size())
					return null;
				return windowList.get(index);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
	}

	public Vector<ParentWindow> getWindowList() {
		// Returns the live Vector, so callers see the stack and can change it directly.
		return windowList;
	}

	public int getCount() {
		int i = 0;
		if (windowList == null)
			return 0;
		else {
			synchronized (windowList) {
				i = windowList.size();
				return i;
			}
		}
	}
}
