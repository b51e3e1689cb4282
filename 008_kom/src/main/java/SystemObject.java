/**
 * Holds one MenuPanel reference, set and read through panel.
 */
class SystemObject
{
	public MenuPanel m_Panel;
	public void panel(MenuPanel panel)
	{
		m_Panel=panel;
	}
	public MenuPanel panel()
	{
		return m_Panel;
	}

}
